/*
 * Holds the occupant code of one board point, BLANK, TIGER or GOAT, starting as BLANK; isFree is
 * true only for BLANK.
 */
package com.telrivel.myapplication;

public class ChartPoint {
	public static final int MAX_POINTS = 23;
	public static final int BLANK = 0;
	public static final int TIGER = 1;
	public static final int GOAT = 2;

	private int occupant = BLANK;

	public ChartPoint() {
		
	}

	public boolean isFree(){
		return occupant == BLANK;
	}

	public int getOccupant(){
		return occupant;
	}

	public void setOccupant(int occupant){
		this.occupant = occupant;
	}

}
