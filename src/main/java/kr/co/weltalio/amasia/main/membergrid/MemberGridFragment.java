/*
 * Main screen with a notice line, one recommended-user card, a swipeable event banner and a grid
 * of recommendation categories, all filled from one main-info request. onActivityCreated prepares
 * the auto-slide handler and the refresh listener, then calls loadMainInfo. MainInfoCallback
 * stores the response in mainInfo and calls the show, bind and setup methods, and each of them
 * reads that field. A background thread is started in onResume and stopped in onPause, and it
 * advances the banner through handler. MemberGridFragment_ViewBinding assigns the view fields, and
 * taps on cells, the card and banners open other screens through small listener classes.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.membergrid.event.EventsActivity;
import kr.co.weltalio.amasia.main.membergrid.recommend.RecommendMethod;
import kr.co.weltalio.amasia.model.MainInfoModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.model.preference.Preference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.Gender;

/**
 * 메인화면 멤버 그리드 Fragment
 */
public class MemberGridFragment extends AMFragment {

    /**
     * Read by the auto-slide task on every advance and set up in setupEventBanner.
     */
    ViewPager bannerViewPager;
    SwipyRefreshLayout refreshLayout;

    /**
     * Seventeen grid cells, item0 to item16; the category at recommendCategories index i is shown
     * in cell i.
     */
    View[] categoryView;

    View recommendUserView;
    TextView bannerCurrentTextView;
    TextView bannerTotalTextView;
    TextView notiTextView;

    /**
     * Stays null until the first successful response. The render methods and banner clicks read it
     * without a null check.
     */
    MainInfoModel mainInfo;
    /**
     * Rebuilt on every bindRecommendCategories call, and its order decides which cell shows which
     * category.
     */
    private List<RecommendMethod> recommendCategories;

    /**
     * 10000 ms, so the banner advances every 10 seconds while the fragment is resumed.
     */
    final int autoSlideIntervalMs = 10000;
    /**
     * Created in initAutoSlide on the main thread, so runnables posted from the loop thread run
     * there and can touch views.
     */
    Handler handler;
    Runnable autoSlideTask;
    /**
     * Non-null only between startAutoSlide and stopAutoSlide; startAutoSlide checks for null so it
     * never starts a second loop.
     */
    Thread autoSlideThread;
    /**
     * volatile so the loop thread sees the value that stopAutoSlide writes on the main thread.
     */
    volatile boolean autoSlideRunning = false;

    public MemberGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_grid, container, false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: the handler and loop runnable must exist before onResume starts the
        // thread, and refreshLayout must already be assigned by the view binding before the
        // listener is set.
        super.onActivityCreated(savedInstanceState);

        // auto-slide for banner
        initAutoSlide();

        refreshLayout.setOnRefreshListener(new MemberGridRefreshListener(this));

        loadMainInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, onPause has nulled the thread, so a new loop thread is created here.
        startAutoSlide();
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause clears the flag that the loop checks each round.
        stopAutoSlide();

        super.onPause();
    }

    /**
     * Requires user to be non-null, since its gender is sent with the request. Nothing on
     * screen changes here; MainInfoCallback fills the views when the response arrives.
     */
    final void loadMainInfo() {
        String token = UserSession.getInstance().getToken();
        String app = UserSession.appName;
        String gender = UserSession.getInstance().user.getGender().toString();

        // The callback receives this fragment twice: once as the fragment it renders into, and
        // once as the AMFragment its base class takes.
        RetrofitService.getApiWithHolder(this).getMainInfos(token, app, gender).enqueue(new MainInfoCallback(this, this));
    }

    // populate recommended categories for bottom grid
    private void initRecommendCategories() {
        // Index order maps categories to cells. Male users get 15 entries for cells 0 to 14, with
        // SECRETALBUM at index 6. Others get 14 entries, and their last three cells are hidden.
        recommendCategories = new ArrayList<>();
        recommendCategories.add(RecommendMethod.HOT);
        recommendCategories.add(RecommendMethod.ONLINE);
        recommendCategories.add(RecommendMethod.NEW);
        recommendCategories.add(RecommendMethod.OVERSEAS);
        recommendCategories.add(RecommendMethod.PURPOSE);
        recommendCategories.add(RecommendMethod.AREA);

        // only for males
        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            recommendCategories.add(RecommendMethod.SECRETALBUM);
        } else {
            // categoryView has 17 cells, so i = 0, 1, 2 hides cells 16, 15 and 14.
            for(int i = 0; i < 3; i++){
                categoryView[categoryView.length - 1 - i].setVisibility(View.GONE);
            }
        }

        recommendCategories.add(RecommendMethod.DISTANCE);
        recommendCategories.add(RecommendMethod.AGE);
        recommendCategories.add(RecommendMethod.INTEREST);
        recommendCategories.add(RecommendMethod.PERSONALITY);
        recommendCategories.add(RecommendMethod.STYLE);
        recommendCategories.add(RecommendMethod.LANGUAGE);
        recommendCategories.add(RecommendMethod.JOB);
        recommendCategories.add(RecommendMethod.RELIGION);


        // Binding here resets every used cell to its icon, label and hidden count before sample
        // users are applied.
        bindCategoryViews();
    }

    // click event for UI item in bottom grid
    private void bindCategoryViews() {
        // Each cell gets its category's icon, label and click target. bindRecommendCategories may
        // later overwrite the image, name and count for up to seven of them.
        for (int i = 0; i < recommendCategories.size(); i++) {
            RecommendMethod category = recommendCategories.get(i);
            ((ImageView) categoryView[i].findViewById(R.id.itemImageView)).setImageDrawable(category.getIcon(getActivity()));
            ((TextView) categoryView[i].findViewById(R.id.itemNameTextView)).setText(category.getLabel(getActivity()));
            categoryView[i].findViewById(R.id.itemCountTextView).setVisibility(View.GONE);

            // Each listener holds its own category, so a tap opens the recommendation screen for
            // that cell.
            categoryView[i].setOnClickListener(new RecommendCategoryClickListener(this, category));
        }
    }

    // set grid item for bottom grid
    final void bindRecommendCategories() {

        // Rebuilding first resets the grid, so a refresh does not leave photos or counts from the
        // previous response.
        initRecommendCategories();

        // Same categories as recommendCategories, including SECRETALBUM only for males. The order
        // here does not matter because the list is shuffled next.
        List<RecommendMethod> allCategories = new ArrayList<>();
        allCategories.add(RecommendMethod.HOT);
        allCategories.add(RecommendMethod.ONLINE);
        allCategories.add(RecommendMethod.NEW);
        allCategories.add(RecommendMethod.OVERSEAS);
        allCategories.add(RecommendMethod.PURPOSE);
        allCategories.add(RecommendMethod.DISTANCE);
        allCategories.add(RecommendMethod.AREA);
        allCategories.add(RecommendMethod.AGE);

        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            allCategories.add(RecommendMethod.SECRETALBUM);
        }

        allCategories.add(RecommendMethod.INTEREST);
        allCategories.add(RecommendMethod.PERSONALITY);
        allCategories.add(RecommendMethod.STYLE);
        allCategories.add(RecommendMethod.LANGUAGE);
        allCategories.add(RecommendMethod.JOB);
        allCategories.add(RecommendMethod.RELIGION);

        // shuffle and take the first 7 items
        Collections.shuffle(allCategories);
        // Seven random categories out of 15 (male) or 14 get a sample user. subList is only a view
        // of allCategories, which stays local.
        List<RecommendMethod> categories = allCategories.subList(0, 7);

        // prepare to bind user images and labels
        List<UserModel> candidateUsers = mainInfo.getRandomUsers();
        List<Integer> alreadyPicked = new ArrayList<>();

        for (RecommendMethod category : categories) {
            // Both lists hold the same set of categories, so indexOf never returns -1 here and the
            // result is the cell index.
            int categoryIndex = recommendCategories.indexOf(category);
            UserModel pick = null;

            // traverse candidate users and pick the one matches the category
            for (UserModel candidate : candidateUsers) {

                // skip if already picked
                int userIndex = candidateUsers.indexOf(candidate);

                // Preference categories need a preference in the matching group, and
                // bindCategoryItem shows that preference as the cell name. Every other category
                // accepts any candidate.
                switch (category) {
                    case PURPOSE:
                        pick = candidate.hasPreference(PreferenceGroup.A) ? candidate : null;
                        break;
                    case INTEREST:
                        pick = candidate.hasPreference(PreferenceGroup.C) ? candidate : null;
                        break;
                    case PERSONALITY:
                        pick = candidate.hasPreference(PreferenceGroup.F) ? candidate : null;
                        break;
                    case LANGUAGE:
                        pick = candidate.hasPreference(PreferenceGroup.B) ? candidate : null;
                        break;
                    case JOB:
                        pick = candidate.hasPreference(PreferenceGroup.G) ? candidate : null;
                        break;
                    case RELIGION:
                        pick = candidate.hasPreference(PreferenceGroup.H) ? candidate : null;
                        break;
                    default:
                        pick = candidate;
                        break;
                }


                // If no candidate qualifies, the cell keeps its default icon, label and hidden
                // count from bindCategoryViews.
                if (pick != null && !alreadyPicked.contains(userIndex)) {
                    alreadyPicked.add(userIndex);
                    bindCategoryItem(categoryView[categoryIndex], category, candidate);

                    // 숫자는 임의로 지어낸 !!
                    TextView itemCount = (TextView) categoryView[categoryIndex].findViewById(R.id.itemCountTextView);
                    itemCount.setVisibility(View.VISIBLE);
                    // nextInt(90000) returns 0 to 89999, so the count is always five digits from
                    // 10000 to 99999; for example, 42 shows "(10042)".
                    itemCount.setText(String.format("(%d)", new Random().nextInt(90000) + 10000));

                    break;
                }
            }
        }
    }

    // view for notice at top of recommend-users
    final void showNotice() {
        String noticeText = mainInfo.getNoticeMergedText();
        notiTextView.setText(noticeText);
        // A TextView set to marquee scrolls its text only while it is selected.
        notiTextView.setSelected(true);
    }

    // view for cardview for top
    final void showRecommendUser() {
        // Requires mainInfo and its recommended user to be non-null; neither is checked.
        final UserModel user = mainInfo.getRecommendUser();

        ImageView recommendUserImage = (ImageView) recommendUserView.findViewById(R.id.recommendUserImageView);
        // Glide.with(getActivity()) ties this load to the activity's lifecycle, and the photo is
        // center-cropped into the card.
        DrawableTypeRequest<String> requestBuilder = Glide.with(getActivity())
                .load(user.getImageUrl());
        requestBuilder.centerCrop();
        requestBuilder.into(recommendUserImage);

        ((TextView) recommendUserView.findViewById(R.id.recommendUserNameTextView)).setText(user.getNickname());
        ((ImageView)recommendUserView.findViewById(R.id.recommendUserStatusImageView)).setImageDrawable(user.getLastLoggedInTimeDrawable(getActivity()));
        TextView userStatus = (TextView) recommendUserView.findViewById(R.id.recommendUserStatusTextView);
        userStatus.setText(user.getLastLoggedInTime(getActivity()));
        userStatus.setTextColor(user.getLastLoggedInTimeTextColor(getActivity()));
        ((TextView) recommendUserView.findViewById(R.id.recommendUserAgeTextView)).setText(String.format(getString(R.string.age_d), user.getAge()));
        ((TextView) recommendUserView.findViewById(R.id.recommendUserAreaTextView)).setText(user.getLocation());
        ((TextView) recommendUserView.findViewById(R.id.recommendUserStatusMsgTextView)).setText(user.getStatusMessage());

        recommendUserView.setOnClickListener(new ProfileClickListener(this));
    }

    // common function for CategoryViews
    private void bindCategoryItem(View parent, RecommendMethod category, UserModel user) {
        // Loads the user's photo into the cell, center-cropped and then rounded with radius 20 and
        // no margin. Some categories also replace the cell label with a value from the user; empty
        // cases keep the label set by bindCategoryViews.
        ImageView itemImage = (ImageView) parent.findViewById(R.id.itemImageView);
        TextView itemName = (TextView) parent.findViewById(R.id.itemNameTextView);

        // Glide.with(this) ties this load to the fragment's lifecycle.
        DrawableTypeRequest<String> requestBuilder = Glide.with(this).load(user.getImageUrl());
        MultiTransformation<Bitmap> mtw = new MultiTransformation<>(
                new CenterCrop(getActivity()),
                new RoundedCornersTransformation(Glide.get(getActivity()).getBitmapPool(), 20, 0));
        requestBuilder.bitmapTransform(mtw);
        requestBuilder.into(itemImage);

        switch (category) {
            case OVERSEAS:
                break;
            case DISTANCE:
                break;
            case NEW:
                break;
            case HOT:
                break;
            case ONLINE:
                break;
            case PURPOSE:
                // A missing preference returns early and leaves the category label in place, but
                // the photo is already loading by then.
                Preference purpose = user.getPreferenceByGroup(PreferenceGroup.A);
                if (purpose == null) {
                    return;
                }
                itemName.setText(purpose.getUIName(getActivity()));
                break;
            case AREA:
                String province = user.getProvince();
                // Any province name not listed below falls back to J00, the same resource as the
                // first case.
                int provinceResId = R.string.J00;
                switch (province) {
                    case "서울특별시":
                        provinceResId = R.string.J00;
                        break;
                    case "경기도":
                        provinceResId = R.string.J07;
                        break;
                    case "세종특별시":
                        provinceResId = R.string.J15;
                        break;
                    case "부산광역시":
                        provinceResId = R.string.J01;
                        break;
                    case "대구광역시":
                        provinceResId = R.string.J04;
                        break;
                    case "강원도":
                        provinceResId = R.string.J08;
                        break;
                    case "인천광역시":
                        provinceResId = R.string.J02;
                        break;
                    case "충청북도":
                        provinceResId = R.string.J14;
                        break;
                    case "광주광역시":
                        provinceResId = R.string.J05;
                        break;
                    case "충청남도":
                        provinceResId = R.string.J13;
                        break;
                    case "대전광역시":
                        provinceResId = R.string.J03;
                        break;
                    case "전라북도":
                        provinceResId = R.string.J12;
                        break;
                    case "울산광역시":
                        provinceResId = R.string.J06;
                        break;
                    case "전라남도":
                        provinceResId = R.string.J11;
                        break;
                    case "경상북도":
                        provinceResId = R.string.J10;
                        break;
                    case "경상남도":
                        provinceResId = R.string.J09;
                        break;
                    case "제주도":
                        provinceResId = R.string.J16;
                        break;
                }
                itemName.setText(getString(provinceResId));
                break;
            case SECRETALBUM:
                break;
            case INTEREST:
                Preference hobby = user.getPreferenceByGroup(PreferenceGroup.C);
                if (hobby == null) {
                    return;
                }
                itemName.setText(hobby.getUIName(getActivity()));
                break;
            case PERSONALITY:
                Preference personality = user.getPreferenceByGroup(PreferenceGroup.F);
                if (personality == null) {
                    return;
                }
                itemName.setText(personality.getUIName(getActivity()));
                break;
            case STYLE:
                break;
            case LANGUAGE:
                Preference lang = user.getPreferenceByGroup(PreferenceGroup.B);
                if (lang == null) {
                    return;
                }
                itemName.setText(lang.getUIName(getActivity()));
                break;
            case JOB:
                Preference job = user.getPreferenceByGroup(PreferenceGroup.G);
                if (job == null) {
                    return;
                }
                itemName.setText(job.getUIName(getActivity()));
                break;
            case RELIGION:
                Preference religion = user.getPreferenceByGroup(PreferenceGroup.H);
                if (religion == null) {
                    return;
                }
                itemName.setText(religion.getUIName(getActivity()));
                break;
            case AGE:
                // Buckets are under 30, under 40, under 50, and everything else. For example, age
                // 35 fails the first test and passes the second, giving K01.
                int ageResId;
                if (user.getAge() < 30) {
                    ageResId = R.string.K00;
                } else if (user.getAge() < 40) {
                    ageResId = R.string.K01;
                } else if (user.getAge() < 50) {
                    ageResId = R.string.K02;
                } else {
                    ageResId = R.string.K03;
                }
                itemName.setText(getString(ageResId));
                break;
        }



    }

    // view for banner grid on top of recommened user
    // 좌우로 넘길 수 있음
    final void setupEventBanner() {

        // Binds the pager to mainInfo's events. With 5 events the total label reads "/ 5", and the
        // offscreen limit of 5 keeps every page built.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View.OnClickListener bannerClickListener = new EventBannerClickListener(this);
        bannerTotalTextView.setText(String.format("/ %d", mainInfo.getEvents().size()));
        bannerViewPager.setOffscreenPageLimit(mainInfo.getEvents().size());
        bannerViewPager.setCurrentItem(0);
        // The adapter, page-change listener and click listener all take this fragment and read its
        // fields.
        bannerViewPager.setAdapter(new EventBannerPagerAdapter(this, inflater, bannerClickListener));
        bannerViewPager.addOnPageChangeListener(new EventBannerPageChangeListener(this));
    }

    void onClickAllEvents() {
        // Target of the all-events button, which the view binding wires up.
        startActivity(new Intent(getActivity(), EventsActivity.class));
    }

    // banner auto-slide
    private void initAutoSlide() {
        // Handler() with no argument binds to the current thread's looper, here the main thread.
        handler = new Handler();
        // One loop runnable is shared by every thread that startAutoSlide creates.
        autoSlideTask = new BannerAutoSlideLoop(this);
    }

    // banner auto-slide
    private void startAutoSlide() {
        // The flag is set before the thread starts, so the loop's first check passes.
        autoSlideRunning = true;
        // If a loop thread already exists, only the flag is refreshed.
        if (autoSlideThread == null) {
            autoSlideThread = new Thread(autoSlideTask);
            autoSlideThread.start();
        }
    }

    // banner auto-slide
    private void stopAutoSlide() {
        // The loop exits at its next flag check. The interrupt only shortens the current sleep.
        autoSlideRunning = false;

        if (autoSlideThread != null) {
            autoSlideThread.interrupt();
            // A finished Thread cannot be restarted, so nulling this lets startAutoSlide create a
            // new one.
            autoSlideThread = null;
        }
    }
}
