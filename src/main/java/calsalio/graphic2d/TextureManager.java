/*
 * Keeps a process-wide list of loaded CGAndroidTexture objects so that a name that has loaded
 * successfully is not loaded again. The Create methods first search the list by name, and only a
 * new texture whose load reports success is added. Init must run before anything else, because the
 * list is null until then; later Init calls clear and then restore every listed texture.
 * m_bNotDelete shields a texture only from ClearAndroidTextures.
 */
package calsalio.graphic2d;

import calsalio.engine.EngineObjectsCache;

import java.util.Vector;

public class TextureManager {

    private static Vector<CGAndroidTexture> m_array = null;

    /**
     * Textures are cleared but stay in the list, so a later Init also calls Clear and Restore on
     * them.
     */
    static public void ClearAndroidTextures() {
        for (int i = m_array.size() - 1; i >= 0; i--) {
            if (m_array.elementAt(i).m_bNotDelete == true) {
                continue;
            }
            m_array.elementAt(i).Clear();
        }
    }

    /**
     * On a failed load this overload returns EngineObjectsCache.defaulTexture without registering
     * it; the flagged overload and the AA one return null instead. A name already in the list
     * returns the existing texture and leaves its m_bNotDelete unchanged.
     */
    static public CGAndroidTexture CreateAndroidTexture(String szName) {
        CGAndroidTexture it = FindAndroidTexture(szName);
        if (it == null) {
            System.out.println("Loading texture: " + szName);
            it = new CGAndroidTexture();
            if (it.LoadTexture(szName) > 0) {
                it.m_bNotDelete = false;
                m_array.addElement(it);
            } else {
                it = EngineObjectsCache.defaulTexture;
            }
        }
        return it;
    }

    static public CGAndroidTexture CreateAndroidTexture(String szName, boolean bNotDelete) {
        CGAndroidTexture it = FindAndroidTexture(szName);
        if (it == null) {
            System.out.println("Loading texture: " + szName);
            it = new CGAndroidTexture();
            if (it.LoadTexture(szName) > 0) {
                it.m_bNotDelete = bNotDelete;
                m_array.addElement(it);
            } else {
                it = null;
            }
        }

        return it;
    }

    static public CGAndroidTexture CreateAndroidTextureAA(String szName) {
        CGAndroidTexture it = FindAndroidTexture(szName);
        if (it == null) {
            System.out.println("Loading texture: " + szName);
            it = new CGAndroidTexture();
            if (it.LoadTexture(szName) > 0) {
                it.m_bNotDelete = false;
                m_array.addElement(it);
            } else {
                it = null;
            }
        }
        return it;
    }

    /**
     * Uses LoadFilteredTexture; on failure it returns the new, unregistered texture rather than
     * null or a default.
     */
    static public CGAndroidTexture CreateFilteredAndroidTexture(
            String szName) {
        CGAndroidTexture it = FindAndroidTexture(szName);
        if (it == null) {
            System.out.println("Loading texture: " + szName);
            it = new CGAndroidTexture();
            if (it.LoadFilteredTexture(szName) > 0) {
                it.m_bNotDelete = false;
                m_array.addElement(it);
            }
        }
        return it;
    }

    static public CGAndroidTexture CreateFilteredAndroidTexture(
            String szName, boolean bNotDelete) {
        CGAndroidTexture it = FindAndroidTexture(szName);
        if (it == null) {
            System.out.println("Loading texture: " + szName);
            it = new CGAndroidTexture();
            if (it.LoadFilteredTexture(szName) > 0) {
                it.m_bNotDelete = bNotDelete;
                m_array.addElement(it);
            }
        }
        return it;
    }

    /**
     * Removes the first entry that is this exact object, without calling Clear on it; returning at
     * once keeps the cached size valid.
     */
    static public void DeleteAndroidTexture(CGAndroidTexture tex) {
        int nTotal = m_array.size();
        for (int i = 0; i < nTotal; i++) {
            if (m_array.elementAt(i) == tex) {
                m_array.remove(i);
                return;
            }
        }
    }

    /**
     * Empties the list without clearing any texture. The list stays non-null, so a later Init
     * takes the clear-and-restore path over an empty list.
     */
    static public void Destroy() {
        m_array.removeAllElements();
    }

    static public CGAndroidTexture FindAndroidTexture(String szName) {

        int nTotal = m_array.size();
        for (int i = 0; i < nTotal; i++) {
            // Interned strings compared by reference match by content; a null szName throws
            // NullPointerException here once the list is non-empty.
            if (m_array.elementAt(i).GetName().intern() == szName.intern()) {
                return m_array.elementAt(i);
            }
        }
        return null;
    }

    static public void Init() {
        // Every texture, including those flagged m_bNotDelete, is cleared before any is restored,
        // with garbage collection between the passes.
        if (m_array != null) {
            int nTotal = m_array.size();
            System.gc();
            for (int i = 0; i < nTotal; i++) {
                System.out.println("!!Clearing texture:" + m_array.elementAt(i).m_szName + " " + i + "/" + m_array.size());
                m_array.elementAt(i).Clear();
            }
            System.gc();
            for (int i = 0; i < nTotal; i++) {
                System.out.println("!!Restoring texture: " + m_array.elementAt(i).m_szName + " " + i + "/" + m_array.size());
                m_array.elementAt(i).Restore();
            }
            System.gc();
            return;
        }

        m_array = new Vector<CGAndroidTexture>();
    }
}
