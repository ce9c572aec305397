package app.belvabex;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 节气表：太阳视黄经每 15 度一个节气（VSOP87 地球黄经主要项，Meeus《天文算法》）
// 序号 k 为黄经 15k 度：0 为当年春分，21 立春、23 惊蛰在次年
// 时刻为北京时间，按 GMT 存放（调用方以 GMT 解析输入时间）
public class CalendarTable {
    // 振幅(1e-8 弧度)、相位、频率（每千年），L0..L4
    public static double[][][] earthLongitude = {
            {{175347046, 0, 0}, {3341656, 4.6692568, 6283.07585}, {34894, 4.6261, 12566.1517}, {3497, 2.7441, 5753.3849},
                    {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715}, {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097},
                    {1324, 0.7425, 11506.7698}, {1273, 2.0371, 529.691}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
                    {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694}, {753, 2.533, 5507.553},
                    {505, 4.583, 18849.228}, {492, 4.205, 775.523}, {357, 2.92, 0.067}, {317, 5.849, 11790.629},
                    {284, 1.899, 796.298}, {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
                    {205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299}, {132, 3.411, 2942.463},
                    {126, 1.083, 20.775}, {115, 0.645, 0.98}, {103, 0.636, 4694.003}, {102, 0.976, 15720.839},
                    {102, 4.267, 7.114}, {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69},
                    {85, 1.3, 6275.96}, {85, 3.67, 71430.7}, {80, 1.81, 17260.15}},
            {{628331966747.0, 0, 0}, {206059, 2.678235, 6283.07585}, {4303, 2.6351, 12566.1517}, {425, 1.59, 3.523},
                    {119, 5.796, 26.298}, {109, 2.966, 1577.344}, {93, 2.59, 18849.23}, {72, 1.14, 529.69},
                    {68, 1.87, 398.15}, {67, 4.41, 5507.55}, {59, 2.89, 5223.69}, {56, 2.17, 155.42},
                    {45, 0.4, 796.3}, {36, 0.47, 775.52}, {29, 2.65, 7.11}, {21, 5.34, 0.98},
                    {19, 1.85, 5486.78}, {19, 4.97, 213.3}, {17, 2.99, 6275.96}, {16, 0.03, 2544.31}},
            {{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}, {27, 0.05, 3.52}, {16, 5.19, 26.3},
                    {16, 3.68, 155.42}, {10, 0.76, 18849.23}, {9, 2.06, 77713.77}, {7, 0.83, 775.52}, {5, 4.66, 1577.34}},
            {{289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15}, {3, 5.2, 155.42}, {1, 4.72, 3.52}},
            {{114, 3.142, 0}, {8, 4.13, 6283.08}, {1, 3.84, 12566.15}}};

    public List<SolarTermNode> nodesForYear(int year) {
        List<SolarTermNode> nodes = new ArrayList<SolarTermNode>();
        double jde = julianDay(year, 3, 21.0);
        for (int k = 0; k < 24; k++) {
            jde = termJde(jde, 15.0 * k);
            double ut = jde - deltaT(year + k / 24.0) / 86400.0;
            SolarTermNode node = new SolarTermNode();
            node.time = new Date(Math.round((ut - 2440587.5) * 86400000.0) + 8 * 3600000L);
            nodes.add(node);
            jde += 15.2;
        }
        return nodes;
    }

    // 从 jde 附近求太阳视黄经等于 target 的时刻（力学时儒略日）
    public static double termJde(double jde, double target) {
        for (int i = 0; i < 20; i++) {
            double diff = target - apparentLongitude(jde);
            diff -= 360.0 * Math.floor((diff + 180.0) / 360.0);
            jde += diff / 0.98564736;
            if (Math.abs(diff) < 1e-7) break;
        }
        return jde;
    }

    // 太阳视黄经（度）：地心黄经 + FK5 改正 + 章动 + 光行差
    public static double apparentLongitude(double jde) {
        double tau = (jde - 2451545.0) / 365250.0;
        double l = 0, power = 1;
        for (double[][] series : earthLongitude) {
            double sum = 0;
            for (double[] term : series) sum += term[0] * Math.cos(term[1] + term[2] * tau);
            l += sum * power;
            power *= tau;
        }
        double t = tau * 10;
        double omega = Math.toRadians(125.04452 - 1934.136261 * t);
        double sunMean = Math.toRadians(280.4665 + 36000.7698 * t);
        double moonMean = Math.toRadians(218.3165 + 481267.8813 * t);
        double nutation = -17.20 * Math.sin(omega) - 1.32 * Math.sin(2 * sunMean)
                - 0.23 * Math.sin(2 * moonMean) + 0.21 * Math.sin(2 * omega);
        double lambda = Math.toDegrees(l / 1e8) + 180.0 + (nutation - 0.09033 - 20.4898) / 3600.0;
        return lambda - 360.0 * Math.floor(lambda / 360.0);
    }

    public static double julianDay(int year, int month, double day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    // 力学时与世界时之差（秒），长期抛物线近似
    public static double deltaT(double year) {
        double u = (year - 1820.0) / 100.0;
        return -20.0 + 32.0 * u * u;
    }
}
