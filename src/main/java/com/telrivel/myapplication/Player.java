/*
 * Holds one player's name and three int settings: role, mode (MANUAL_MODE or AUTO_MODE) and status
 * (ACTIVE or INACTIVE). A new player starts with role 0, manual mode and inactive status.
 */
package com.telrivel.myapplication;

public class Player {

    public static final int MANUAL_MODE = 0;
    public static final int AUTO_MODE = 1;
    public static final int ACTIVE = 1;
    public static final int INACTIVE = 0;

    private String name;
    private int role;
    private int mode;
    private int status;

    public Player(String n) {
        this.role = 0;
        this.mode = MANUAL_MODE;
        this.status = INACTIVE;
        setName(n);
    }

    public void setName(String n) {
        this.name = n;
    }

    public String getName() {
        return this.name;
    }

    public void setRole(int r) {
        this.role = r;
    }

    public int getRole() {
        return this.role;
    }

    public void setMode(int m) {
        this.mode = m;
    }

    public int getMode() {
        return this.mode;
    }

    public void setStatus(int s) {
        this.status = s;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * The setters accept any int without checking it. isAutoMode and isActive return true only for
     * exactly 1, so any other stored value reads as manual or inactive.
     */
    public boolean isAutoMode() {
        if (this.mode == AUTO_MODE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        if (this.status == ACTIVE) {
            return true;
        } else {
            return false;
        }
    }
}
