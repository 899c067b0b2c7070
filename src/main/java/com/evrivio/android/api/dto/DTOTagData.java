/*
 * A tag with a machine name and a display title, usable as an ISwitchItem whose getNameItem
 * returns the title. createTagFromString turns a comma-separated string of names into tags. It
 * looks each name up among the objects returned by Utils.getAllTags, so the list holds those
 * existing objects rather than new ones. equals and hashCode use name, then title.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DTOTagData extends ISwitchItem{
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;

    public DTOTagData(String name, String title) {
        this.name = name;
        this.title = title;
    }

    // Finds the known tag with this name, or null when there is none.
    private static DTOTagData createDTO(String name){
        // A linear scan where the first entry whose name matches exactly, case-sensitive, is
        // returned. An entry with a null name would throw here.
        for (DTOTagData dtoTagData : Utils.getAllTags()){
            if(dtoTagData.getName().equals(name))
                return dtoTagData;
        }
        return null;
    }

    /**
     * Null input gives an empty list. Only the whole string is trimmed, not each piece, so "a, b"
     * looks up "a" and " b". A name with no match adds null to the list rather than being dropped.
     * Example: "drama,,comedy" splits into "drama", "", "comedy"; the empty piece is skipped,
     * leaving two lookups.
     */
    public static List<DTOTagData> createTagFromString(String string){
        List<DTOTagData> data = new ArrayList<>();
        if(string==null)
            return data;
        // String.split drops trailing empty strings, so "a,b," yields only "a" and "b".
        String[] splits = string.trim().split(",");
        for (String s : splits ){
            if(!s.isEmpty()){
                data.add(createDTO(s));
            }
        }
        return data;
    }

    /**
     * The argument is ignored and getType always returns -1, so no type is stored.
     */
    @Override
    public void setType(int type) {

    }

    @Override
    public int getType() {
        return -1;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DTOTagData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOTagData)) return false;
        final DTOTagData other = (DTOTagData) o;
        if (!other.canEqual(this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        return result;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the title, not the name, so the ISwitchItem label is the display text.
     */
    @Override
    public String getNameItem() {
        return this.title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "DTOTagData(name=" + this.getName() + ", title=" + this.getTitle() + ")";
    }
}
