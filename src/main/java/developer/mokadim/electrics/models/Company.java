/*
 * A plain data holder for one company, filled field by field through setters and read back through
 * getters. Every field is an int or a String, so the whole object can be serialized when it is
 * sent as an Intent extra. Nothing is checked on the way in, and any text field may be left null.
 */
package developer.mokadim.electrics.models;

import java.io.Serializable;

/**
 * A row of TBL_COMPANIES with its category's name. Serializable, since CompaniesAdapter passes it
 * to CompanyDetailsActivity as the "Company" extra.
 */
public class Company implements Serializable {

    /**
     * Both int keys read as 0 until set, and every String field stays null until its setter is
     * called.
     */
    private int catID;
    private int id;
    /**
     * The category's name is stored as text on the company itself, so it travels with the object
     * inside the extra.
     */
    private String catName;
    private String name;
    private String address;
    /**
     * Five contact numbers are kept as separate Strings with no format check, and any of them may
     * be missing.
     */
    private String phone1;
    private String phone2;
    private String mobile1;
    private String mobile2;
    private String mobile3;
    private String notes;
    private String email;
    /**
     * The upper-case names are used unchanged in their accessors, for example getRESP_MANAGER and
     * setTRADING_RECORD.
     */
    private String RESP_MANAGER;
    private String TRADING_RECORD;

    /**
     * Setters take any value, null included, and overwrite the field without validation or
     * copying.
     */
    public void setCatID(int catID) {
        this.catID = catID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getMobile3() {
        return mobile3;
    }

    public void setMobile3(String mobile3) {
        this.mobile3 = mobile3;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRESP_MANAGER() {
        return RESP_MANAGER;
    }

    public void setRESP_MANAGER(String RESP_MANAGER) {
        this.RESP_MANAGER = RESP_MANAGER;
    }

    public String getTRADING_RECORD() {
        return TRADING_RECORD;
    }

    public void setTRADING_RECORD(String TRADING_RECORD) {
        this.TRADING_RECORD = TRADING_RECORD;
    }
}
