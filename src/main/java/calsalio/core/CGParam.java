/*
 * Holds a key string and a value string; the no-argument constructor sets both to empty strings.
 */
package calsalio.core;

class CGParam {
    public String m_szKey;
    public String m_szValue;

    public CGParam(){
        m_szKey=new String("");
        m_szValue=new String("");
    }

    public CGParam(String szKey,String szValue){
        m_szKey=szKey;
        m_szValue=szValue;
    }

}
