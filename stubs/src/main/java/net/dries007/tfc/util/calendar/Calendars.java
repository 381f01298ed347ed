// Stand-in for TerraFirmaCraft's calendar: server ticks that advance with the level and can be skipped ahead.
package net.dries007.tfc.util.calendar;

public final class Calendars {
    public static final Calendars SERVER = new Calendars();
    private long ticks;

    public long getTicks() {
        return ticks;
    }

    public void advance(long ticks) {
        this.ticks += ticks;
    }
}
