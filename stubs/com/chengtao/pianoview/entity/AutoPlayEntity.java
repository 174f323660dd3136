/*
 * Stand-in for the piano view library's auto-play entry (the library is served by no registry
 * here): one key, named by type, group and position in the group, held for breakTime ms.
 */
package com.chengtao.pianoview.entity;

public class AutoPlayEntity {
    private final Piano.PianoKeyType type;
    private final int group;
    private final int position;
    private final long breakTime;

    public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long breakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.breakTime = breakTime;
    }

    public Piano.PianoKeyType getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }

    public long getBreakTime() {
        return breakTime;
    }
}
