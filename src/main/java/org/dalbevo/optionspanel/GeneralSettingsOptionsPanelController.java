package org.dalbevo.optionspanel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Hands the General Settings page to the Options dialog and relays its calls to the panel.
 */
@OptionsPanelController.TopLevelRegistration(
        categoryName = "#OptionsCategory_Name_GeneralSettings",
        iconBase = "org/dalbevo/optionspanel/generalSettings32.png",
        keywords = "#OptionsCategory_Keywords_GeneralSettings",
        keywordsCategory = "GeneralSettings")
public final class GeneralSettingsOptionsPanelController extends OptionsPanelController {

    private GeneralSettingsPanel panel;
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private boolean changed;

    @Override
    public void update() {
        getPanel().load();
        changed = false;
    }

    @Override
    public void applyChanges() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                getPanel().store();
                changed = false;
            }
        });
    }

    @Override
    public void cancel() {
        // nothing is written before store(), so there is nothing to undo
    }

    @Override
    public boolean isValid() {
        return getPanel().valid();
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    private GeneralSettingsPanel getPanel() {
        if (panel == null) {
            panel = new GeneralSettingsPanel(this);
        }
        return panel;
    }

    /**
     * Called by the panel on each edit: marks the page changed and asks the dialog to re-read
     * isChanged() and isValid().
     */
    void changed() {
        if (!changed) {
            changed = true;
            pcs.firePropertyChange(OptionsPanelController.PROP_CHANGED, false, true);
        }
        pcs.firePropertyChange(OptionsPanelController.PROP_VALID, null, null);
    }
}
