package com.ixtevan.im.fragment;

import androidx.fragment.app.Fragment;

/**
 * 类功能描述: 子fragment基类
 **/

public class IMBaseFragment extends Fragment {
}
