/*
 * Holds a description, id, name and a set of integer scopes kept in two forms, a list and a
 * comma-separated string. Each getter rebuilds its form from the other: getScopes parses the
 * string whenever it is non-empty, and getScopesStr joins the list whenever it is non-empty. A
 * non-empty string therefore wins over a list given to setScopes when getScopes is called.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NavEntity {
    private String description;
    private long id;
    private String name;
    private List<Integer> scopes;
    private String scopesStr;

    /**
     * The int id is widened into the long field.
     */
    public NavEntity(String description, int id, String name, String scopesStr) {
        this.description = description;
        this.id = id;
        this.name = name;
        this.scopesStr = scopesStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When scopesStr is set, clears the cached list and rebuilds it from scopesStr. Otherwise the
     * list given to setScopes is returned as it is. Non-numeric tokens are skipped: "1,,x,2" gives
     * [1, 2].
     */
    public List<Integer> getScopes() {
        // Created lazily so getScopes never returns null.
        if (scopes == null) {
            scopes = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(scopesStr)) {
            // Clearing first keeps repeated calls from appending duplicates, and it also empties
            // any list handed in through setScopes.
            scopes.clear();
            String[] strings = scopesStr.split(",");
            for (String str : strings) {
                try {
                    scopes.add(Integer.valueOf(str));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return scopes;
    }

    public void setScopes(List<Integer> scopes) {
        this.scopes = scopes;
    }

    public String getScopesStr() {

        // A null or empty list leaves the stored string, possibly null, unchanged.
        if (scopes != null && scopes.size() != 0) {
            scopesStr = "";
            for (int i = 0; i < scopes.size(); i++) {
                scopesStr = scopesStr + String.valueOf(scopes.get(i)) + ",";
            }
            // Drops the trailing comma, so [3, 7] builds "3,7," and returns "3,7".
            if (scopesStr.endsWith(",")) {
                scopesStr = scopesStr.substring(0, scopesStr.length() - 1);
            }
        }
        return scopesStr;
    }

    public void setScopesStr(String scopesStr) {
        this.scopesStr = scopesStr;
    }
}
