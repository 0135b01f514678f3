package com.mitevik.championshipracing2013;

import android.app.Activity;

import java.util.Collection;

class AllLoadedValue extends ThreadBoundValue {
   AllLoadedValue(ItemCache cache, Activity activity) {
      super(activity);
      this.cache = cache;
   }

   @Override
   public Object compute() {
      return this.computeValue();
   }

   public Boolean computeValue() {
      Boolean result;
      for (ViewContainer container : (Collection<ViewContainer>) this.cache.containers.values()) {
         if (container instanceof WebViewHolder && !((WebViewHolder)container).isLocked()) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   final ItemCache cache;
}
