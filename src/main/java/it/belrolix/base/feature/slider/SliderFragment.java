/*
 * Shows one element's sub-items as swipeable pages, each page a Glide-loaded image, with a tab
 * strip of dots kept in step with the pager. The element travels in the fragment's arguments, so a
 * recreated fragment rebuilds the same pages. Tapping a page hands the sub-item's openFragment the
 * hosting MainActivity, the page's position and the element's title.
 */
package it.belrolix.base.feature.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentSliderBinding;
import app.databinding.ItemSliderBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;

import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.account.model.TabElement;

import java.util.List;

/**
 * The slider screen: one page per sub-item image, with dots below; a page opens its sub-item.
 */
public class SliderFragment extends Fragment {

    /**
     * Stored in a Bundle so that a recreated fragment finds the same element; TabElement must
     * therefore be Serializable.
     */
    public static SliderFragment newInstance(TabElement tab) {
        Bundle args = new Bundle();
        args.putSerializable("tab", tab);
        SliderFragment fragment = new SliderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSliderBinding binding = FragmentSliderBinding.inflate(inflater);
        TabElement tab = (TabElement) requireArguments().getSerializable("tab");
        // The adapter must be set before attach, since TabLayoutMediator refuses a ViewPager2 that
        // has no adapter.
        binding.viewPager.setAdapter(new Adapter(tab));
        // The empty configurator leaves each tab blank, so the strip shows one plain dot per page,
        // and attach keeps the selected dot and the current page in step both ways.
        new TabLayoutMediator(binding.tabs, binding.viewPager, (dot, position) -> { }).attach();
        return binding.getRoot();
    }

    private class Adapter extends RecyclerView.Adapter<Page> {
        private final TabElement tab;
        private final List<TabElement> items;

        Adapter(TabElement tab) {
            this.tab = tab;
            this.items = tab.getSotto_voci();
        }

        @NonNull
        @Override
        public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent, without adding to it, keeps the XML's layout params;
            // ViewPager2 rejects pages that do not fill it.
            return new Page(ItemSliderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Page page, int position) {
            TabElement item = items.get(position);
            // Loading through Glide.with on the view cancels an earlier load into a recycled page.
            Glide.with(page.binding.sliderImage).load(item.getIcona()).into(page.binding.sliderImage);
            // The click passes the element's title and the position bound here; the cast fails
            // unless the host is MainActivity.
            page.binding.sliderImage.setOnClickListener(v ->
                    item.openFragment((MainActivity) requireActivity(), true, position, false, tab.getTitolo()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class Page extends RecyclerView.ViewHolder {
        final ItemSliderBinding binding;

        Page(ItemSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
