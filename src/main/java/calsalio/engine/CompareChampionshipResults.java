/*
 * Ranks championship entries by points in descending order: the entry with more totalPoints counts
 * as less. Ties give false for lessThan and true for lessThanOrEqual.
 */
package calsalio.engine;

public class CompareChampionshipResults implements Compare
{
    
    public boolean lessThan(Object a,Object b)
    {
            ChampionshipsRank lh=(ChampionshipsRank)a;            
            ChampionshipsRank rh=(ChampionshipsRank)b;
            if(lh.totalPoints>rh.totalPoints)
            {
                return true;
            }
              
        return false;
    }
    public boolean lessThanOrEqual(Object a,Object b)
    {
        ChampionshipsRank lh=(ChampionshipsRank)a;
        ChampionshipsRank rh=(ChampionshipsRank)b;
    
        if(lh.totalPoints>=rh.totalPoints)
        {
            return true;
        }
            
        return false;
    }
}
