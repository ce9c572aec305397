package app.belvabex;

// 大运表中的一格
public class ChartCell {
}
