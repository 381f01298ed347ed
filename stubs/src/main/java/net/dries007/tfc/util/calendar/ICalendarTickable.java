// Stand-in for TerraFirmaCraft's ICalendarTickable: catches up on the calendar ticks a block entity missed.
package net.dries007.tfc.util.calendar;

public interface ICalendarTickable {
    void onCalendarUpdate(long ticks);

    long getLastCalendarUpdateTick();

    void setLastCalendarUpdateTick(long tick);

    /** Called each tick; hands on the ticks missed since the last call. A tick never checked before has none. */
    default void checkForCalendarUpdate() {
        long now = Calendars.SERVER.getTicks();
        long last = getLastCalendarUpdateTick();
        setLastCalendarUpdateTick(now);
        if (last != Integer.MIN_VALUE && now - last > 1) onCalendarUpdate(now - last - 1);
    }
}
