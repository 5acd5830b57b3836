/*
 * Checks that starting under LaunchRunner registers exactly 17 handlers and fills the context's
 * state and loader.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.BaseEventHandler;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import standin.LaunchRunner;

@RunWith(LaunchRunner.class)
public class StartTest {

    @Test
    public void startCreatesEveryHandler() {
        // The count is exact, so adding or removing a handler means changing this number.
        assertEquals(17, BaseEventHandler.handlers.size());
        assertNotNull(ModContext.getContext().state);
        assertNotNull(ModContext.getContext().loader);
    }
}
