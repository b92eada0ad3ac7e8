package com.valremex.excelshortcutkeys.ui.home;

import androidx.fragment.app.Fragment;

// The home screen's fragment in the content container; the category list is the activity's own.
public class HomeFragment extends Fragment {
}
