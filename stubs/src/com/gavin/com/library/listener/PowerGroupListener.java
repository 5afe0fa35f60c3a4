// Stand-in for StickyDecoration (not served): group name and header view of an adapter position.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
