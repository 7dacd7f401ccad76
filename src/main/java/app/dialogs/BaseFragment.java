/*
 * Empty Fragment subclass serving as a common parent; PrivacyFragment extends it.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
	
}
