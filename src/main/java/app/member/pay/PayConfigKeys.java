/*
 * Holds three public static string keys; they are not final, so any code can reassign them.
 */
package app.member.pay;

public class PayConfigKeys {
    public static String keyOne = "ly_m_1";
    public static String keyThree = "ly_m_3";
    public static String keyFive = "ly_m_5";
}
