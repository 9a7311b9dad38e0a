/*
 * Pairs a page label with a selection flag that starts false.
 */
package com.renladex.lead.model;

public class LeadPaginationModel {

    public String page = "";
    public boolean isSelect;

    public LeadPaginationModel(String page) {
        this.page = page;
    }
}
