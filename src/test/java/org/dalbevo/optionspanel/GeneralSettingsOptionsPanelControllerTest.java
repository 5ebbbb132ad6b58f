/*
 * Checks the controller and its panel against the module's preferences: the layer registration,
 * loading defaults and then stored values, the edit, cancel and apply flow, and the limits on
 * committed field values. Each test starts from a new controller and cleared preferences. The
 * panel's private fields are read by reflection.
 */
package org.dalbevo.optionspanel;

import java.lang.reflect.Field;
import java.util.prefs.Preferences;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.XMLFileSystem;
import org.openide.util.NbPreferences;

import static org.junit.Assert.*;

public class GeneralSettingsOptionsPanelControllerTest {

    /**
     * Each row holds a panel field name, its preference key and the text expected when no value is
     * stored.
     */
    private static final String[][] DEFAULTS = {
        {"PeLow", "analysisPeLow", "12"}, {"PeHigh", "analysisPeHigh", "16"},
        {"YearsToProject", "analysisYearsToProject", "3"}, {"YearsToAnalyse", "analysisYearsToAnalyse", "20"},
        {"MinCAGR", "analysisCAGR", "4"}, {"OrderPrice", "analysisOrderPrice", "3"},
        {"OrderPE", "analysisOrderPE", "3"}, {"OrderEPS", "analysisOrderEPS", "3"},
        {"OrderOtherData", "analysisOrderOtherData", "3"}};

    private Preferences prefs;
    private GeneralSettingsOptionsPanelController controller;
    private JPanel panel;

    @Before
    public void setUp() throws Exception {
        prefs = NbPreferences.forModule(GeneralSettingsPanel.class);
        // Clearing the node lets update() show defaults and makes keys not yet written read back
        // as null.
        prefs.clear();
        controller = new GeneralSettingsOptionsPanelController();
        // The controller ignores the lookup, so null works here; this call creates the panel that
        // later update() calls reuse.
        panel = (JPanel) controller.getComponent(null);
    }

    /**
     * Unchecked cast: the caller's type argument must match the field's real type, or the failure
     * only shows where the result is used.
     */
    private <T> T field(String name) throws Exception {
        Field f = GeneralSettingsPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(panel);
    }

    /**
     * commitEdit runs the text through the field's formatter and sets its value, as a committed
     * user edit would; it throws ParseException when the text can't be parsed.
     */
    private JFormattedTextField commit(String name, String text) throws Exception {
        JFormattedTextField f = field(name);
        f.setText(text);
        f.commitEdit();
        return f;
    }

    @Test
    public void layerRegistersControllerUnderOptionsDialog() throws Exception {
        XMLFileSystem layer = new XMLFileSystem(getClass().getClassLoader().getResource("META-INF/generated-layer.xml"));
        FileObject fo = layer.findResource("OptionsDialog/org-dalbevo-optionspanel-GeneralSettingsOptionsPanelController.instance");
        assertNotNull(fo);
        assertTrue(fo.getAttribute("controller") instanceof GeneralSettingsOptionsPanelController);
        assertEquals("General Settings", fo.getAttribute("categoryName"));
        assertEquals(Bundle.OptionsCategory_Keywords_GeneralSettings(), fo.getAttribute("keywords"));
        assertEquals("GeneralSettings", fo.getAttribute("keywordsCategory"));
    }

    @Test
    public void updateShowsDefaultsThenStoredValues() throws Exception {
        controller.update();
        for (String[] d : DEFAULTS) {
            assertEquals(d[0], d[2], this.<JFormattedTextField>field(d[0]).getText());
        }
        assertTrue(this.<JCheckBox>field("EnableUserSync").isSelected());

        prefs.put("analysisPeLow", "7");
        prefs.put("analysisOrderEPS", "5");
        // A stored "yes" is expected to leave the box unticked, while the default with nothing
        // stored is ticked.
        prefs.put("syncenable", "yes");
        controller.update();
        assertEquals("7", this.<JFormattedTextField>field("PeLow").getText());
        assertEquals("5", this.<JFormattedTextField>field("OrderEPS").getText());
        assertFalse(this.<JCheckBox>field("EnableUserSync").isSelected());
    }

    @Test
    public void editMarksChangedApplyStoresCancelDoesNot() throws Exception {
        controller.update();
        assertFalse(controller.isChanged());
        commit("YearsToProject", "5");
        assertTrue(controller.isChanged());
        controller.cancel();
        // Cancel writes nothing and store() never ran, so the edited key is still absent.
        assertNull(prefs.get("analysisYearsToProject", null));

        controller.update();
        commit("PeHigh", "20");
        this.<JCheckBox>field("EnableUserSync").doClick();
        assertTrue(controller.isChanged());
        controller.applyChanges();
        // applyChanges only queues store() on the event thread; waiting on an empty task makes
        // sure the queued store has run before the asserts.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(controller.isChanged());
        for (String[] d : DEFAULTS) {
            // Every key is expected after apply, so unedited fields store their default text too.
            assertEquals(d[1], d[0].equals("PeHigh") ? "20" : d[2], prefs.get(d[1], null));
        }
        assertEquals("false", prefs.get("syncenable", null));
    }

    @Test
    public void committedValuesAreHeldWithinEachFieldsLimits() throws Exception {
        controller.update();
        // Each case gives a field, the text committed and the value expected; the last two lie
        // beyond int range and must still end on the limit.
        String[][] cases = {
            {"PeLow", "101", "100"}, {"PeHigh", "150", "100"}, {"MinCAGR", "51", "50"},
            {"YearsToAnalyse", "31", "30"}, {"YearsToProject", "11", "10"}, {"OrderPrice", "11", "10"},
            {"OrderPE", "-5", "0"}, {"PeHigh", "-1", "0"}, {"YearsToAnalyse", "-3", "0"},
            {"OrderPrice", "4294967306", "10"}, {"OrderEPS", "-4294967306", "0"}};
        for (String[] c : cases) {
            JFormattedTextField f = commit(c[0], c[1]);
            // Both the held value and the shown text are checked, so the field must show the
            // limited number, not the typed one.
            assertEquals(c[0] + " " + c[1], Long.parseLong(c[2]), ((Number) f.getValue()).longValue());
            assertEquals(c[0] + " " + c[1], c[2], f.getText());
        }
    }
}
