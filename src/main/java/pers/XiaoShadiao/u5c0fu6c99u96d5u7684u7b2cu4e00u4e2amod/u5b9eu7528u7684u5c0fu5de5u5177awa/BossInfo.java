/*
 * Keeps a static map from living entities to their trackers. With aggressive true, track creates a
 * tracker if there is none and resets its countdown to 100 while the entity is alive. In both
 * modes it then refreshes health, peak, ratio and name of the tracker it has. With aggressive
 * false, only entities already in the map are updated.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.util.ConcurrentModificationException;
import java.util.HashMap;

import net.minecraft.entity.EntityLivingBase;

public class BossInfo {
    public static HashMap<EntityLivingBase, BossInfo> bossInfos = new HashMap<>();

    public float health; //当前血量
    public float peakHealth; //曾经的最大血量
    public float lastProgress; //当前血量占曾经的最大血量的比例
    public float progress; //血条上慢慢落向当前比例的那一段

    public String displayName; //在UI上显示的名字

    public int countdown; //将自己从tracker list中删除的倒计时

    public static void track(EntityLivingBase entity)
    {
        track(entity, true);
    }

    public static void track(EntityLivingBase entity, boolean aggressive)
    {
        BossInfo tracker = bossInfos.get(entity);
        try{
        if(aggressive)
        {
            if(tracker == null) //没有就创造一个
            {
                    bossInfos.put(entity, tracker = new BossInfo());
            }
            if(!entity.field_70128_L)
            {
                // A dead entity does not get its countdown reset.
                tracker.countdown = 100;//未死亡就重置倒计时，持续跟踪血量
            }
        }} catch(ConcurrentModificationException cme) {
            cme.printStackTrace();
        }
        if(tracker == null) //不主动跟踪时只更新已有的
        {
            return;
        }
        // Example: peak 40 and current 10 give lastProgress 0.25; a dead entity gives 0.
        tracker.health = entity.field_70128_L?0:entity.func_110143_aJ(); //如果死了，血量瞬间清零
        // The peak can only rise, because it takes the largest of the current health, the entity's
        // maximum and the previous peak.
        tracker.peakHealth = Math.max(entity.func_110143_aJ(),Math.max(entity.func_110138_aP(), tracker.peakHealth)); //取当前血量、最大血量与历史最大血量中的最大值
        tracker.lastProgress = tracker.health / tracker.peakHealth; //传递比例
        tracker.displayName = entity.func_145748_c_().func_150254_d(); //传递显示的名字
    }
}
