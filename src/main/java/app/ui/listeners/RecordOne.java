package app.ui.listeners;

public class RecordOne {
    public String label;
    public long start;
    public long end;

    public RecordOne() {
        start = 0;
        end = 0;
        label = "";
    }
}
