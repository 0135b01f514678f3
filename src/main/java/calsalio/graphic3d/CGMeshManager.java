/*
 * Keeps a static cache of loaded mesh roots so each name is built from its binary file once and
 * then shared. Init must run before the other methods, since they read m_array without a null
 * check. CreateMesh consults Find first and caches only roots that loaded; DeleteMesh and Destroy
 * drop entries without destroying the meshes.
 */
package calsalio.graphic3d;

import java.util.Vector;

public class CGMeshManager {

    private static Vector<CGMeshRoot>    m_array       = null;

    // конструктор
    public static void Init() {
        if ( m_array == null ) {
            m_array = new Vector<CGMeshRoot>();
        }
    };

    // добавить меш в массив
    public static CGMeshRoot CreateMesh(String szName) {
        CGMeshRoot  cmeshroot = Find( szName );
        if ( cmeshroot == null ) {
            // Any exception while loading is swallowed, leaving cmeshroot null, so the caller gets
            // null and nothing is cached.
            try {
                System.out.println(">>"+szName);
                cmeshroot = CGMeshRoot.CreateFromBinary( szName );
            } catch (Exception e) {
            }
            if ( cmeshroot != null ) {
                m_array.addElement(cmeshroot);
            }
        }
        return cmeshroot;
    };

    // удалить меш из массива
    public static void DeleteMesh(CGMeshRoot a_meshroot) {
        int z=0,s=m_array.size();
        for ( z = 0; z < s; z ++ ) {
            // Matches by reference and removes only the first entry that is this exact object.
            if ( m_array.elementAt( z ) == a_meshroot ) {
                m_array.remove( z );
                break;
            }
        }
    };

    // очистить масив
    public static void Destroy()
    {
        m_array.removeAllElements();
    };

    // поиск меша в массиве
    public static CGMeshRoot Find(String a_szName)
    {
        int z,s=m_array.size();
        for ( z = 0; z < s; z ++ ) {
            // Interned == comparison amounts to content equality; the first match wins.
            if ( m_array.elementAt(z).GetName().intern() == a_szName.intern() ) {
                return m_array.elementAt( z );
            }
        }
        return null;
    };

};
