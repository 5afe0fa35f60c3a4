package com.ixtevan.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.PokeAllActivity;
import com.ixtevan.im.adapter.PokeAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of PokeAllActivity: the reminds of one type (rtype 0 all, 1 unread, 2 sent by me), paged
 * by the id of the last remind loaded. The unread count of each response updates the "未读" badge.
 */
public class PokeForAllFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PokeAdapter adapter;
    private final List<AllPokeBean.DataBean.RemindsBean> reminds = new ArrayList<>();
    private boolean hasNext, loading;
    private final PokeEvents events = new PokeEvents();

    protected int rtype() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poke_list, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PokeAdapter(reminds);
        adapter.setClickListener(userId -> IMRouter.staPersonDetail(getContext(), getChildFragmentManager(), userId));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && hasNext && !rv.canScrollVertically(1)) loadData(false);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
        RxBus.get().register(events);
        loadData(true);
        return view;
    }

    private void loadData(boolean refresh) {
        if (loading) return;
        loading = true;
        String offset = refresh || reminds.isEmpty() ? null : reminds.get(reminds.size() - 1).getRemind_id();
        IMApiBase.getAllPoke(getContext(), offset, PAGE_SIZE, rtype(), new DefaultObserver<AllPokeBean>() {
            @Override
            public void onSuccess(AllPokeBean bean) {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (refresh) reminds.clear();
                if (bean != null && bean.getData() != null) {
                    hasNext = bean.getData().isNext();
                    if (bean.getData().getReminds() != null) reminds.addAll(bean.getData().getReminds());
                    if (getActivity() instanceof PokeAllActivity) {
                        ((PokeAllActivity) getActivity()).setUnReadTabBadge(bean.getData().getMe_unread_num());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** Bus subscriber in its own class: RxBus only finds methods declared by the registered object's class. */
    public class PokeEvents {
        /** A remind was opened and marked read: the unread tab lowers its badge, every tab reloads. */
        @Subscribe(tags = {@Tag("READ_CHUO_FORONE")}, thread = EventThread.MAIN_THREAD)
        public void onReadOne(String s) {
            onChanged(true);
        }

        /** A remind was deleted; "false" when it was still unread. */
        @Subscribe(tags = {@Tag("UPDATE_CHUO_DELETE")}, thread = EventThread.MAIN_THREAD)
        public void onDelete(String unconfirmed) {
            onChanged("false".equals(unconfirmed));
        }
    }

    private void onChanged(boolean wasUnread) {
        if (wasUnread && rtype() == 1 && getActivity() instanceof PokeAllActivity) {
            ((PokeAllActivity) getActivity()).setUnReadTabBadge();
        }
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(events);
        super.onDestroyView();
    }
}
