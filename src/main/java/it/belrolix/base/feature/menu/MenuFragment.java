/*
 * Shows one element's sub-items as a vertical list, each row with its title, a Glide-loaded icon
 * and one of two arrows chosen by the sub-item's tipo. The element and the back-button flag travel
 * in the fragment's arguments, so a recreated fragment rebuilds the same list. A tap hands the
 * sub-item's openFragment the hosting MainActivity, the row's position and the menu's title.
 */
package it.belrolix.base.feature.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMenuBinding;
import app.databinding.ItemMenuBinding;

import com.bumptech.glide.Glide;

import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.account.model.TabElement;

import java.util.List;

/**
 * The menu screen: one row per sub-item of its element; a row opens its sub-item.
 */
public class MenuFragment extends Fragment {

    /**
     * The arguments go in a Bundle so that they survive the fragment being recreated; this is why
     * TabElement must be Serializable.
     */
    public static MenuFragment newInstance(TabElement menu, boolean saveIconMenu) {
        Bundle args = new Bundle();
        args.putSerializable("menu", menu);
        args.putBoolean("saveIconMenu", saveIconMenu);
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMenuBinding binding = FragmentMenuBinding.inflate(inflater);
        TabElement menu = (TabElement) requireArguments().getSerializable("menu");
        // True for saveIconMenu hides the back button, so a menu opened that way offers no way
        // back from within itself.
        binding.backButton.setVisibility(requireArguments().getBoolean("saveIconMenu") ? View.GONE : View.VISIBLE);
        // Popping the parent manager's back stack returns only if this screen was committed with
        // addToBackStack; otherwise there is nothing of this screen's to pop.
        binding.backButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.shopList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shopList.setAdapter(new Adapter(menu));
        return binding.getRoot();
    }

    private class Adapter extends RecyclerView.Adapter<Row> {
        private final TabElement menu;
        private final List<TabElement> items;

        Adapter(TabElement menu) {
            this.menu = menu;
            // The sub-item list is read once, here, so the rows follow the element as it was when
            // it was passed in.
            this.items = menu.getSotto_voci();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Without a parent the inflated root loses its XML layout params, so the next line
            // gives the row full width and its own height.
            ItemMenuBinding binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()));
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Row(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            TabElement item = items.get(position);
            row.binding.menuText.setText(item.getTitolo());
            // Glide.with on the view ties the load to the view's life and cancels a load still
            // running into a recycled row's icon.
            Glide.with(row.binding.menuIcon).load(item.getIcona()).into(row.binding.menuIcon);
            // a page opens outside the menu's screens, the others open a screen of their own
            row.binding.openNewNext.setVisibility(item.getTipo() == 1 ? View.VISIBLE : View.GONE);
            row.binding.navigateNext.setVisibility(item.getTipo() == 1 ? View.GONE : View.VISIBLE);
            // The position is captured at bind time and passed on with the menu's title; the cast
            // fails unless the host is MainActivity.
            row.binding.getRoot().setOnClickListener(v ->
                    item.openFragment((MainActivity) requireActivity(), true, position, false, menu.getTitolo()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Holds the row's binding so binds reach its views without looking them up again.
     */
    private static class Row extends RecyclerView.ViewHolder {
        final ItemMenuBinding binding;

        Row(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
