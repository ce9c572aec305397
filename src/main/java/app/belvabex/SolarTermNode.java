/*
 * Holds one node's time. DivinationChart reads lists of these by slot index.
 */
package app.belvabex;

import java.util.Date;

// 节气节点
public class SolarTermNode {
    public Date time = null;  // 节气时间点
}
