/*
 * Presents a NetBeans options page that edits whole-number analysis settings and a sync checkbox,
 * and saves them through NbPreferences for this module. load() registers this panel as a "value"
 * listener on each number field, then fills every control from stored preferences or built-in
 * defaults. store() writes the controls' current text back under the same keys. Every committed
 * value change is reported to the owning controller and then clamped by propertyChange to a
 * per-field range, so an out-of-range entry is replaced in the field itself. The controller is
 * also reached from the checkbox action handler, the only other place that reports changes.
 */
package org.dalbevo.optionspanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.openide.util.NbPreferences;

/**
 * UI for changing default analysis settings and other global items
 *
 */
public class GeneralSettingsPanel extends JPanel implements PropertyChangeListener {

  /**
   * Owner told through changed() whenever a control is edited; set once in the constructor and
   * used by both the checkbox handler and propertyChange.
   */
  private final GeneralSettingsOptionsPanelController controller;
    /**
     * Each formatted field below gets an integer formatter in initComponents. propertyChange keeps
     * the four Order fields and YearsToProject within 0 to 10, YearsToAnalyse within 0 to 30,
     * PeLow and PeHigh within 0 to 100, and MinCAGR within 0 to 50.
     */
    private JFormattedTextField MinCAGR;
    private JCheckBox EnableUserSync;
    private JFormattedTextField OrderEPS;
    private JFormattedTextField OrderOtherData;
    private JFormattedTextField OrderPE;
    private JFormattedTextField OrderPrice;
    private JFormattedTextField PeHigh;
    private JFormattedTextField PeLow;
    private JFormattedTextField YearsToAnalyse;
    private JFormattedTextField YearsToProject;
    /**
     * Label texts come from the class resource bundle under keys of the form
     * GeneralSettingsPanel.jLabelN.text; the labels carry no logic and are used only by the
     * layout.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Separators that divide the page into sections: jSeparator1 sits beside jLabel4 at the top
     * and jSeparator2 beside jLabel11 above the checkbox.
     */
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;

  /**
   * The controller is stored first, but initComponents only registers listeners, so the controller
   * is not reached until events fire after construction.
   */
  GeneralSettingsPanel(GeneralSettingsOptionsPanelController controller) {
    this.controller = controller;
    initComponents();
  }

    /**
     * Creates every control, gives each label and the checkbox localized text, installs an integer
     * formatter and an action listener on each number field, and arranges everything with a
     * GroupLayout. No preferences are read here; load() supplies the real values afterwards.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jSeparator2 = new JSeparator();
        jLabel11 = new JLabel();
        EnableUserSync = new JCheckBox();
        OrderPrice = new JFormattedTextField();
        OrderEPS = new JFormattedTextField();
        OrderPE = new JFormattedTextField();
        OrderOtherData = new JFormattedTextField();
        MinCAGR = new JFormattedTextField();
        YearsToAnalyse = new JFormattedTextField();
        PeHigh = new JFormattedTextField();
        YearsToProject = new JFormattedTextField();
        PeLow = new JFormattedTextField();

        // Preferred size of 700 by 400 pixels for the page; the layout can still stretch past it
        // because several gaps and fields grow up to Short.MAX_VALUE.
        setPreferredSize(new Dimension(700, 400));

        // Mnemonics.setLocalizedText takes the text from the bundle and treats an ampersand in it
        // as the mnemonic marker, so each translation can choose its own access key.
        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel3.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel5.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel6.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel7, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel7.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel8, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel8.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel9, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel9.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel10, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel10.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel11, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.jLabel11.text")); // NOI18N

        // Checked only as a starting state; load() replaces it with the stored syncenable
        // preference.
        EnableUserSync.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(EnableUserSync, org.openide.util.NbBundle.getMessage(GeneralSettingsPanel.class, "GeneralSettingsPanel.EnableUserSync.text")); // NOI18N
        // A toggle fires an action event, not a "value" property change, so this listener is what
        // marks the options as changed for the checkbox.
        EnableUserSync.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                EnableUserSyncActionPerformed(evt);
            }
        });

        // NumberFormat.getIntegerInstance makes the field format and parse whole numbers, so
        // getValue() yields a Number that propertyChange can range-check; the same setup repeats
        // for every numeric field below.
        OrderPrice.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        OrderPrice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OrderPriceActionPerformed(evt);
            }
        });

        OrderEPS.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        OrderEPS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OrderEPSActionPerformed(evt);
            }
        });

        OrderPE.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        OrderPE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OrderPEActionPerformed(evt);
            }
        });

        OrderOtherData.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        OrderOtherData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OrderOtherDataActionPerformed(evt);
            }
        });

        MinCAGR.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        MinCAGR.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MinCAGRActionPerformed(evt);
            }
        });

        YearsToAnalyse.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        YearsToAnalyse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                YearsToAnalyseActionPerformed(evt);
            }
        });

        PeHigh.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        PeHigh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PeHighActionPerformed(evt);
            }
        });

        YearsToProject.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        YearsToProject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                YearsToProjectActionPerformed(evt);
            }
        });

        PeLow.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getIntegerInstance())));
        PeLow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PeLowActionPerformed(evt);
            }
        });

        // Horizontally, a left column holds labels indented 44 pixels, with jLabel11 and jLabel4
        // at 30 pixels. A right area holds the two separators, the checkbox and three columns:
        // PeLow, PeHigh, YearsToProject and YearsToAnalyse; then labels jLabel5 and jLabel7 to
        // jLabel10; then OrderOtherData, OrderPrice, OrderPE, OrderEPS and MinCAGR. The first
        // field in each field column sets a 75-pixel preferred width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(44, 44, 44)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel2, GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3, GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6, GroupLayout.Alignment.LEADING)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel11)
                            .addComponent(jLabel4))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jSeparator2)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jSeparator1)
                        .addGap(11, 11, 11))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(PeLow, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
                            .addComponent(PeHigh)
                            .addComponent(YearsToProject)
                            .addComponent(YearsToAnalyse))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 77, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel5)
                            .addComponent(jLabel7)
                            .addComponent(jLabel8)
                            .addComponent(jLabel9)
                            .addComponent(jLabel10))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(OrderOtherData, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
                            .addComponent(OrderPrice)
                            .addComponent(OrderPE)
                            .addComponent(OrderEPS)
                            .addComponent(MinCAGR))
                        .addGap(74, 74, 74))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(EnableUserSync)
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Vertically, from the top: jLabel4 beside jSeparator1; four rows that each pair a label
        // and field from both sides; a fifth row with only jLabel10 and OrderOtherData; jLabel11
        // beside jSeparator2; the checkbox; and a bottom gap of at least 125 pixels that absorbs
        // extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(jLabel4)
                        .addGap(18, 18, 18))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel5)
                    .addComponent(MinCAGR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(PeLow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(jLabel7)
                        .addComponent(PeHigh, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(OrderPrice, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jLabel8)
                    .addComponent(OrderPE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(YearsToProject, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jLabel9)
                    .addComponent(OrderEPS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(YearsToAnalyse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(OrderOtherData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addGap(12, 12, 12))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 5, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(EnableUserSync)
                .addContainerGap(125, Short.MAX_VALUE))
        );
    }

    /**
     * Reports a checkbox toggle to the controller; the number fields report through propertyChange
     * instead.
     */
    private void EnableUserSyncActionPerformed(ActionEvent evt) {
        controller.changed();
    }

    private void OrderPriceActionPerformed(ActionEvent evt) {
    }

    private void OrderEPSActionPerformed(ActionEvent evt) {
    }

    private void OrderPEActionPerformed(ActionEvent evt) {
    }

    private void OrderOtherDataActionPerformed(ActionEvent evt) {
    }

    private void MinCAGRActionPerformed(ActionEvent evt) {
    }

    private void YearsToAnalyseActionPerformed(ActionEvent evt) {
    }

    private void PeHighActionPerformed(ActionEvent evt) {
    }

    private void YearsToProjectActionPerformed(ActionEvent evt) {
    }

    private void PeLowActionPerformed(ActionEvent evt) {
    }

  /**
   * Registers this panel for "value" changes on all nine number fields, then fills each control
   * from its preference key or default. Because only "value" is observed, propertyChange runs when
   * the formatter commits a parsed number, not on every keystroke. The keys here must match those
   * written in store(), or a saved setting would never be read back.
   */
  void load() {
    //This method should load settings from your options storage
    //and initialize your GUI elements accordingly. 
    //Typically gets called when the GUI is being shown.
    
    OrderPrice.addPropertyChangeListener("value",this);
    OrderPE.addPropertyChangeListener("value",this);
    OrderEPS.addPropertyChangeListener("value",this);
    OrderOtherData.addPropertyChangeListener("value",this);

    PeLow.addPropertyChangeListener("value",this);
    PeHigh.addPropertyChangeListener("value",this);
    YearsToProject.addPropertyChangeListener("value",this);
    YearsToAnalyse.addPropertyChangeListener("value",this);
    MinCAGR.addPropertyChangeListener("value", this);
    
    // Defaults apply only when a key has never been stored: PeLow 12, PeHigh 16, YearsToProject 3,
    // YearsToAnalyse 20 and MinCAGR 4, each inside the range propertyChange enforces for that
    // field.
    PeLow.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisPeLow", "12"));
    PeHigh.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisPeHigh", "16"));    
    YearsToProject.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisYearsToProject","3"));
    YearsToAnalyse.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisYearsToAnalyse","20"));    
    MinCAGR.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisCAGR", "4"));
    
    // Default to same order
    OrderPrice.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisOrderPrice","3"));
    // Each default of 3 lies inside the 0 to 10 range enforced for the Order fields.
    OrderPE.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisOrderPE","3"));
    OrderEPS.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisOrderEPS","3"));
    OrderOtherData.setText(NbPreferences.forModule(GeneralSettingsPanel.class).get("analysisOrderOtherData","3"));
    
    // The flag is stored as text. Boolean.valueOf gives true only for "true" in any letter case,
    // so a missing key yields true through the default, while any other stored text yields false.
    EnableUserSync.setSelected(Boolean.valueOf(NbPreferences.forModule(GeneralSettingsPanel.class).get("syncenable", Boolean.toString(Boolean.TRUE))));
  }
  
  /**
   * Writes each field's displayed text rather than its parsed value, under the same keys load()
   * reads, and the checkbox as "true" or "false", so a later load() restores what was shown.
   */
  void store() {
    //This method should save settings from your GUI elements
    //to your options storage. 
    //Typically gets called when OK or Apply (in Options Dialog) 
    //was pressed.
    
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisPeLow", PeLow.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisPeHigh", PeHigh.getText());    
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisYearsToProject",YearsToProject.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisYearsToAnalyse",YearsToAnalyse.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisCAGR", MinCAGR.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisOrderPrice",OrderPrice.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisOrderPE",OrderPE.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisOrderEPS",OrderEPS.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("analysisOrderOtherData",OrderOtherData.getText());
    NbPreferences.forModule(GeneralSettingsPanel.class).put("syncenable", Boolean.toString(EnableUserSync.isSelected()));
    
  }
  
  /**
   * Accepts every state; out-of-range numbers are corrected in the fields themselves by
   * propertyChange.
   */
  boolean valid() {
    return true;
  }
  
    /**
     * Use to validate input
     * @param e 
     */
    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Any value change marks the options as modified before the range checks run, including
        // the change that clamping itself causes.
        controller.changed();
        // The source is matched by identity against each field. Each block below handles one
        // field, and a given event matches at most one.
        Object source = e.getSource();
        if (source == OrderPrice) {
            // The integer formatter yields a Number, not always an Integer, hence the cast to
            // Number. longValue() keeps an entry beyond the int range whole for the range checks.
            Long value = ((Number) OrderPrice.getValue()).longValue();
            
            // Example: entering 15 gives value 15, so the field is reset to 10; entering -2 resets
            // it to 0. setValue fires a new "value" event that re-enters this method, and that
            // second pass changes nothing because the value is now in range.
            if (value > 10){
                OrderPrice.setValue(new Integer(10));
            }
            
            // The upper and lower checks can't both hold for one value, so at most one setValue
            // runs per event.
            if (value < 0){
                OrderPrice.setValue(new Integer(0));
            }
            
        } 
        
        // OrderPE, OrderEPS and OrderOtherData use the same 0 to 10 bounds as OrderPrice.
        if (source == OrderPE) {
            
            Long value = ((Number) OrderPE.getValue()).longValue();
            
            if (value > 10){               
                OrderPE.setValue(new Integer(10));
            }
            
            if (value < 0){
                OrderPE.setValue(new Integer(0));
            }
            
        } 
        
        if (source == OrderEPS) {
            
            Long value = ((Number) OrderEPS.getValue()).longValue();
            
            if (value > 10){               
                OrderEPS.setValue(new Integer(10));
            }
            
            if (value < 0){
                OrderEPS.setValue(new Integer(0));
            }
            
        }       
        
        if (source == OrderOtherData) {
            
            Long value = ((Number) OrderOtherData.getValue()).longValue();
            
            if (value > 10){               
                OrderOtherData.setValue(new Integer(10));
            }
            
            if (value < 0){
                OrderOtherData.setValue(new Integer(0));
            }
            
        }
        
        // YearsToAnalyse allows up to 30, the widest bound among the counts; entering 45 becomes
        // 30, and its default of 20 passes unchanged.
        if (source == YearsToAnalyse) {
            
            Long value = ((Number) YearsToAnalyse.getValue()).longValue();
            
            if (value > 30){               
                YearsToAnalyse.setValue(new Integer(30));
            }
            
            if (value < 0){
                YearsToAnalyse.setValue(new Integer(0));
            }
            
        }
        
        // YearsToProject uses 0 to 10 bounds; its default of 3 is in range, while 12 becomes 10.
        if (source == YearsToProject) {
            
            Long value = ((Number) YearsToProject.getValue()).longValue();
            
            if (value > 10){               
                YearsToProject.setValue(new Integer(10));
            }
            
            if (value < 0){
                YearsToProject.setValue(new Integer(0));
            }
            
        }
        
        // PeHigh and PeLow are each clamped on their own to 0 to 100; for example, 150 becomes 100
        // and -5 becomes 0.
        if (source == PeHigh) {
            
            Long value = ((Number) PeHigh.getValue()).longValue();
            
            if (value > 100){               
                PeHigh.setValue(new Integer(100));
            }
            
            if (value < 0){
                PeHigh.setValue(new Integer(0));
            }
            
        } 
        
        if (source == PeLow) {
            
            Long value = ((Number) PeLow.getValue()).longValue();
            
            if (value > 100){               
                PeLow.setValue(new Integer(100));
            }
            
            if (value < 0){
                PeLow.setValue(new Integer(0));
            }
            
        }

        // MinCAGR is clamped to 0 to 50, so its default of 4 passes unchanged while 75 becomes 50.
        if (source == MinCAGR) {
            
            Long value = ((Number) MinCAGR.getValue()).longValue();
            
            if (value > 50){               
                MinCAGR.setValue(new Integer(50));
            }
            
            if (value < 0){
                MinCAGR.setValue(new Integer(0));
            }
            
        }        
    }
        
}
