/*
 * Returns the options category's localized name and search keywords, each looked up by its own key
 * in this package's resource bundle through NbBundle.
 */
package org.dalbevo.optionspanel;

import org.openide.util.NbBundle;

class Bundle {
    static String OptionsCategory_Keywords_GeneralSettings() {
        return NbBundle.getMessage(Bundle.class, "OptionsCategory_Keywords_GeneralSettings");
    }

    static String OptionsCategory_Name_GeneralSettings() {
        return NbBundle.getMessage(Bundle.class, "OptionsCategory_Name_GeneralSettings");
    }

    private Bundle() {}
}
