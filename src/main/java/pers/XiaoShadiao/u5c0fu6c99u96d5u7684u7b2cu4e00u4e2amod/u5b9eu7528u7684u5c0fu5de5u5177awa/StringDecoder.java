/*
 * Both methods return their argument unchanged, and decode simply forwards to decrypt.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

/**
 * 隐藏字符串的解码入口: 原样返回参数。
 */
public class StringDecoder {

    public static String decrypt(String text) {
        return text;
    }

    public static String decode(String text) {
        return decrypt(text);
    }
}
