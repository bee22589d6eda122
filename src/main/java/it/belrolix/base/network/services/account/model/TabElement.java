/*
 * Describes one menu entry, possibly with nested sotto_voci entries, and opens it through
 * MainActivity's navigator according to tipo.
 */
package it.belrolix.base.network.services.account.model;

import it.belrolix.base.feature.main.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class TabElement implements Serializable {
    private String icona;
    private String link;
    private ArrayList<TabElement> sotto_voci;
    private int tipo;
    private String titolo;

    public TabElement() {
    }

    /**
     * The fragment tag is "tab" plus index, so index 2 gives "tab2". tipo 1 opens link titled
     * "News - Sport" for menuName "News" and titolo "Sport", or just titolo when menuName is
     * empty; menuName must not be null. tipo 2 opens a menu only when sotto_voci is non-empty,
     * otherwise nothing happens. tipo 3 opens a slider for this entry. Any other tipo opens link
     * with an empty title, or does nothing when link is null or empty.
     */
    public void openFragment(MainActivity activity, boolean addToBackStack, int index, boolean saveIconMenu, String menuName) {
        String tag = "tab" + index;
        switch (tipo) {
            case 1:
                String title = menuName.isEmpty() ? titolo : (menuName + " - " + titolo);
                activity.getNavigator().open(addToBackStack, link, tag, title);
                break;
            case 2:
                if (sotto_voci != null && !sotto_voci.isEmpty()) {
                    activity.getNavigator().openMenu(addToBackStack, this, tag, saveIconMenu);
                }
                break;
            case 3:
                activity.getNavigator().openSlider(addToBackStack, this, tag);
                break;
            default:
                if (link != null && !link.isEmpty()) {
                    activity.getNavigator().open(addToBackStack, link, tag, "");
                }
                break;
        }
    }

    public String getIcona() {
        return icona;
    }

    public String getLink() {
        return link;
    }

    public ArrayList<TabElement> getSotto_voci() {
        return sotto_voci;
    }

    public int getTipo() {
        return tipo;
    }

    public String getTitolo() {
        return titolo;
    }

    public void setIcona(String icona) {
        this.icona = icona;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSotto_voci(ArrayList<TabElement> sotto_voci) {
        this.sotto_voci = sotto_voci;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
    }
}
