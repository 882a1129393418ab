/*
 * Checks that the running Application is MyApplication and that, before the test body runs, its
 * startup logged the UMeng stub's init with the GameConstants key, the GameConstants channel and
 * device type 1, and only after that setLog with GameConstants.log.
 */
package com.zy.gsdzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startSetsUpAnalyticsThenItsLogFlag() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(List.of("init appkey=" + GameConstants.UMeng_appkey + " channel=" + GameConstants.UMeng_channel + " deviceType=1",
                        "setLog " + GameConstants.log),
                ShadowLog.getLogsForTag("UMeng").stream().map(item -> item.msg).collect(Collectors.toList()));
    }
}
