/*
 * Plain in-memory copy of one Board row. BoardDB.getBoardItem fills it through the setters in
 * projection order, and updateBoardItem reads it back through the getters to build its UPDATE. It
 * holds no logic or validation; every int defaults to 0 and both names to null until set.
 * Accessors are package-private, so only classes in this package can read or write it.
 */
package com.telrivel.myapplication;

public class BoardItem {
    /**
     * Copied from the row's id column by getBoardItem; updateBoardItem never reads it and always
     * targets row 1.
     */
    private int id;
    /**
     * Raw integer flag from the isgameover column; the seeded row and resetRecord both store 1,
     * and no range is enforced here.
     */
    private int isGameOver;

    /**
     * occupant1 to occupant23 each map to the column of the same name and, through getBoardItem,
     * to cursor index N + 1; the seeded row stores 0 in all of them.
     */
    private int occupant1;
    private int occupant2;
    private int occupant3;
    private int occupant4;
    private int occupant5;
    private int occupant6;
    private int occupant7;
    private int occupant8;
    private int occupant9;
    private int occupant10;
    private int occupant11;
    private int occupant12;
    private int occupant13;
    private int occupant14;
    private int occupant15;
    private int occupant16;
    private int occupant17;
    private int occupant18;
    private int occupant19;
    private int occupant20;
    private int occupant21;
    private int occupant22;
    private int occupant23;

    /**
     * Goat counters from totalgoatsused and totalgoatskilled; no relation between them is checked.
     */
    private int totalGoatsUsed;
    private int totalGoatsKilled;

    /**
     * Names stay null on a new item until set; saving a null name through updateBoardItem stores
     * the text "null".
     */
    private String player1Name;
    private String player2Name;
    /**
     * Mode and status are raw integers copied to and from their columns without interpretation;
     * the seeded row holds 0 for each.
     */
    private int player1Mode;
    private int player2Mode;
    private int player1Status;
    private int player2Status;
    /**
     * Move counts and times per side, stored as INTEGER columns and seeded at 0; their unit is not
     * defined in this class.
     */
    private int totalGoatsMoves;
    private int totalTigersMoves;
    private int totalGoatsTime;
    private int totalTigersTime;

    /**
     * Setters are package-private and store values unchanged, so only code in this package, such
     * as getBoardItem, fills an item.
     */
    void setId(int id) {
        this.id = id;
    }

    void setIsGameOver(int isGameOver) {
        this.isGameOver = isGameOver;
    }

    // Setters
    void setOccupant1(int occupant1) {
        this.occupant1 = occupant1;
    }

    void setOccupant2(int occupant2) {
        this.occupant2 = occupant2;
    }

    void setOccupant3(int occupant3) {
        this.occupant3 = occupant3;
    }

    void setOccupant4(int occupant4) {
        this.occupant4 = occupant4;
    }

    void setOccupant5(int occupant5) {
        this.occupant5 = occupant5;
    }

    void setOccupant6(int occupant6) {
        this.occupant6 = occupant6;
    }

    void setOccupant7(int occupant7) {
        this.occupant7 = occupant7;
    }

    void setOccupant8(int occupant8) {
        this.occupant8 = occupant8;
    }

    void setOccupant9(int occupant9) {
        this.occupant9 = occupant9;
    }

    void setOccupant10(int occupant10) {
        this.occupant10 = occupant10;
    }

    void setOccupant11(int occupant11) {
        this.occupant11 = occupant11;
    }

    void setOccupant12(int occupant12) {
        this.occupant12 = occupant12;
    }

    void setOccupant13(int occupant13) {
        this.occupant13 = occupant13;
    }

    void setOccupant14(int occupant14) {
        this.occupant14 = occupant14;
    }

    void setOccupant15(int occupant15) {
        this.occupant15 = occupant15;
    }

    void setOccupant16(int occupant16) {
        this.occupant16 = occupant16;
    }

    void setOccupant17(int occupant17) {
        this.occupant17 = occupant17;
    }

    void setOccupant18(int occupant18) {
        this.occupant18 = occupant18;
    }
    void setOccupant19(int occupant19) {
        this.occupant19 = occupant19;
    }

    void setOccupant20(int occupant20) {
        this.occupant20 = occupant20;
    }

    void setOccupant21(int occupant21) {
        this.occupant21 = occupant21;
    }

    void setOccupant22(int occupant22) {
        this.occupant22 = occupant22;
    }

    void setOccupant23(int occupant23) {
        this.occupant23 = occupant23;
    }

    void setTotalGoatsUsed(int totalGoatsUsed) {
        this.totalGoatsUsed = totalGoatsUsed;
    }

    void setTotalGoatsKilled(int totalGoatsKilled) {
        this.totalGoatsKilled = totalGoatsKilled;
    }

    /**
     * Accepts null; nothing here replaces it with a default.
     */
    void setPlayer1Name(String player1Name) {
        this.player1Name = player1Name;
    }

    void setPlayer2Name(String player2Name) {
        this.player2Name = player2Name;
    }

    void setPlayer1Mode(int player1Mode) {
        this.player1Mode = player1Mode;
    }

    void setPlayer2Mode(int player2Mode) {
        this.player2Mode = player2Mode;
    }

    void setPlayer1Status(int player1Status) {
        this.player1Status = player1Status;
    }

    void setPlayer2Status(int player2Status) {
        this.player2Status = player2Status;
    }

    void setTotalGoatsMoves(int totalGoatsMoves) {
        this.totalGoatsMoves = totalGoatsMoves;
    }

    void setTotalTigersMoves(int totalTigersMoves) {
        this.totalTigersMoves = totalTigersMoves;
    }

    void setTotalGoatsTime(int totalGoatsTime) {
        this.totalGoatsTime = totalGoatsTime;
    }

    void setTotalTigersTime(int totalTigersTime) {
        this.totalTigersTime = totalTigersTime;
    }


    /**
     * Getters are package-private and return the fields as stored; updateBoardItem calls each one
     * except getId to build its UPDATE.
     */
    int getId() {return  id;}

    int getIsGameOver() {
        return isGameOver;
    }

    // Getters
    int getOccupant1(){
        return occupant1;
    }

    int getOccupant2(){
        return occupant2;
    }

    int getOccupant3(){
        return occupant3;
    }

    int getOccupant4(){
        return occupant4;
    }

    int getOccupant5(){
        return occupant5;
    }

    int getOccupant6(){
        return occupant6;
    }

    int getOccupant7(){
        return occupant7;
    }

    int getOccupant8(){
        return occupant8;
    }

    int getOccupant9(){
        return occupant9;
    }

    int getOccupant10(){
        return occupant10;
    }

    int getOccupant11(){
        return occupant11;
    }

    int getOccupant12(){
        return occupant12;
    }

    int getOccupant13(){
        return occupant13;
    }

    int getOccupant14(){
        return occupant14;
    }

    int getOccupant15(){
        return occupant15;
    }

    int getOccupant16(){
        return occupant16;
    }

    int getOccupant17(){
        return occupant17;
    }

    int getOccupant18(){
        return occupant18;
    }

    int getOccupant19(){
        return occupant19;
    }

    int getOccupant20(){
        return occupant20;
    }

    int getOccupant21(){
        return occupant21;
    }

    int getOccupant22(){
        return occupant22;
    }

    int getOccupant23(){
        return occupant23;
    }

    int getTotalGoatsUsed(){
        return totalGoatsUsed;
    }

    int getTotalGoatsKilled(){
        return totalGoatsKilled;
    }

    /**
     * Returns null when never set, including on an item that getBoardItem filled from a NULL
     * column.
     */
    String getPlayer1Name() { return player1Name;}

    String getPlayer2Name() { return player2Name;}

    int getPlayer1Mode() { return player1Mode;}

    int getPlayer2Mode() { return player2Mode;}

    int getPlayer1Status() { return player1Status;}

    int getPlayer2Status() { return player2Status;}

    int getTotalGoatsMoves() { return totalGoatsMoves;}

    int getTotalTigersMoves() { return totalTigersMoves;}

    int getTotalGoatsTime() { return totalGoatsTime;}

    int getTotalTigersTime() { return totalTigersTime;}

}
