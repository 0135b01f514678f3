package com.mitevik.championshipracing2013;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class ValueMap implements Serializable {
   private static final long serialVersion = 1L;
   private final TransitionConfig store;

   ValueMap(ValueMap other) {
      this.store = new TransitionConfig(other.getStore());
   }

   ValueMap(TransitionConfig store) {
      this.store = store;
   }

   public TransitionConfig getStore() {
      return this.store;
   }

   public Integer getValue(Integer key) {
      return (Integer)this.store.getViews().get(key);
   }

   public void putValue(Integer key, Integer value) {
      this.store.getViews().put(key, value);
   }

   public Integer getCount() {
      return this.store.getLayout();
   }

   public Set getKeys() {
      return this.store.getViews().keySet();
   }

   public Map getMap() {
      return this.store.getViews();
   }

   boolean hasFlagBit() {
      boolean found = false;

      for (Integer key : (Set<Integer>) this.getKeys()) {
         if ((getValue(key) & 536870912) != 0) {
            found = true;
            break;
         }
      }

      return found;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else {
         result = false;
         if (other instanceof ValueMap) {
            ValueMap that = (ValueMap)other;
            if (that.getCount() != this.getCount()) {
               result = false;
            } else if (this.getMap() == null && that.getMap() != null) {
               result = false;
            } else {
               Map map = this.getMap();
               result = map.equals(that.getMap());
            }
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int count = this.getCount();
      int mapHash;
      if (this.getMap() == null) {
         mapHash = 0;
      } else {
         mapHash = this.getMap().hashCode();
      }

      return (count + 31) * 31 + mapHash;
   }
}
