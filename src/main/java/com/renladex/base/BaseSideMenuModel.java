/*
 * Holds one side menu entry: its display name, an integer icon and an identifier string, all set
 * by the constructor.
 */
package com.renladex.base;

public class BaseSideMenuModel {

    public int menu_icon;
    public String menu_name = "";
    public String menu_id;



    public BaseSideMenuModel(String menu_name, int menu_icon, String menu_id) {
        this.menu_name=menu_name;
        this.menu_icon=menu_icon;
        this.menu_id=menu_id;
    }


}
