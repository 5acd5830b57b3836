/*
 * Replaces the crash report's witty-comment chooser with one that picks uniformly from a fixed
 * table of 15 strings. The table is built once, in this mixin's static initializer.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import net.minecraft.crash.CrashReport;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

/**
 * 用自定义列表替换崩溃报告中的俏皮话
 */
@Mixin(CrashReport.class)
public class CrashReportMixin {

    /**
     * Filled only in the static block. Its length bounds the random index.
     */
    private static final String[] wittyComments;

    static {
        String[] comments = new String[15];
        comments[0] = StringDecoder.decrypt("");
        comments[1] = StringDecoder.decrypt("");
        comments[2] = StringDecoder.decrypt("");
        comments[3] = StringDecoder.decrypt("");
        comments[4] = StringDecoder.decrypt("");
        comments[5] = StringDecoder.decrypt("");
        comments[6] = StringDecoder.decrypt("");
        comments[7] = StringDecoder.decrypt("");
        comments[8] = StringDecoder.decrypt("");
        comments[9] = StringDecoder.decrypt("");
        comments[10] = StringDecoder.decrypt("");
        comments[11] = StringDecoder.decrypt("");
        comments[12] = StringDecoder.decrypt("");
        comments[13] = StringDecoder.decrypt("");
        comments[14] = StringDecoder.decrypt("");
        wittyComments = comments;
    }

    /**
     * Overwrite replaces the target method body entirely, and aliases lets it match the target
     * under the listed name.
     */
    @Overwrite(aliases = "func_71503_h")
    private static String getWittyComment() {
        // nextInt(15) gives 0 to 14, so every slot can be chosen and none is out of range. The
        // random source is the shared one on the mod context.
        return wittyComments[ModContext.getContext().random.nextInt(wittyComments.length)];
    }

}
