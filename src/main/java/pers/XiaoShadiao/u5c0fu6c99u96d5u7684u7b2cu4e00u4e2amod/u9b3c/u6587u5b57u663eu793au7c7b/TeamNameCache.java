/*
 * Each clearCache call rebuilds a copy of the handler's player info collection and the local
 * player's team prefix, both kept in static fields for other code to read. With no handler the
 * list is empty and prefix is null; prefix also stays null when the local player has no info or no
 * team. A new list is filled first and assigned last, so a reader never sees a half-filled list.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u6587u5b57u663eu793au7c7b;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;

/**
 * Tab 列表的缓存, 和自己队伍名字的前缀。
 */
public class TeamNameCache {
    public static Iterable<NetworkPlayerInfo> playerInfos = new ArrayList<>();
    public static String prefix;

    /** 重新读取 tab 列表和自己队伍的前缀 */
    public static void clearCache() {
        Minecraft mc = Minecraft.func_71410_x();
        NetHandlerPlayClient handler = mc.func_147114_u();
        List<NetworkPlayerInfo> infos = new ArrayList<>();
        prefix = null;
        if (handler != null) {
            infos.addAll(handler.func_175106_d());
            NetworkPlayerInfo self = mc.field_71439_g == null ? null : handler.func_175104_a(mc.field_71439_g.func_70005_c_());
            if (self != null && self.func_178850_i() != null) {
                prefix = self.func_178850_i().func_96668_e();
            }
        }
        playerInfos = infos;
    }
}
