// Stand-in for PictureSelector (not served): a folder of local images.
package com.lucksiege.picture_selector;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {
    private final String name;
    private final List<LocalMedia> images = new ArrayList<>();
    private boolean checked;

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
