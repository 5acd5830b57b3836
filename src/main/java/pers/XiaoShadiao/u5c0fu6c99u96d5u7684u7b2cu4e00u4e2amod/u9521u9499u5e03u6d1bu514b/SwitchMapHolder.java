package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b;

/**
 * Holds a flag that is never set; code that checks it throws only when it is true.
 */
class SwitchMapHolder{
    /**
     * Starts false but is public and non-final, so any code may reassign it.
     */
    static public boolean guard = false;
}
