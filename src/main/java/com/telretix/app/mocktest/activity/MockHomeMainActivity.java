/*
 * Shows mock test packages for one chosen category, fetched page by page for one package type. The
 * category spinner and the refine popup (Live, Free, Paid, All) each start the list again: they
 * attach a new empty MockPackageChildAdapter and a pagination listener, set currentPage back to 1
 * and call getPackageList. Requests go through PackageViewAllModel, and the observers registered
 * in handleViewModel append each page, update totalPages and clear isLoading. The fields
 * categoryId, currentPackage, currentPage and isLoading are shared by these paths. onResume can
 * also, once per stored rated flag, load all types grouped at once with a direct Retrofit call
 * into MockPackageMainAdapter.
 */
package com.telretix.app.mocktest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telretix.app.CommonModel.MockTestPackage.PackageData;
import com.telretix.app.R;
import com.telretix.app.app.PathshalaApplication;
import com.telretix.app.bookmarks.activity.BookmarksActivity;
import com.telretix.app.ebook.Adapter.RefineAdapter;
import com.telretix.app.ebook.Model.RefineModel;
import com.telretix.app.home.adapter.SimpleSpinnerAdapter;
import com.telretix.app.listener.PaginationScrollListener;
import com.telretix.app.mocktest.adapter.MockPackageChildAdapter;
import com.telretix.app.mocktest.adapter.MockPackageMainAdapter;
import com.telretix.app.mocktest.database.HawkHandler;
import com.telretix.app.mocktest.model.mock_package.AllPackageResponse;
import com.telretix.app.mocktest.model.mock_package.PackageRequest;
import com.telretix.app.mocktest.viewmodel.PackageViewAllModel;
import com.telretix.app.network.CommunicationManager;
import com.telretix.app.preference.TelreTixPreferences;
import com.telretix.app.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockHomeMainActivity extends BaseActivity implements View.OnClickListener, RefineAdapter.onRefineChangeListener {
    /**
     * Pages are counted from 1, and currentPage equal to PAGE_START is how the error observer
     * tells a first-page failure from a later one.
     */
    private static final int PAGE_START = 1;
    private ImageView img_arrow_back;
    private ImageView bookmarkImage;
    private TextView cart;
    private TextView headerText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mockHomeRecyclerView;
    private FrameLayout showFilter;
    private PopupWindow mypopupWindow;
    private RefineAdapter refine_adapter;
    private List<RefineModel> refineModelList;
    private PackageViewAllModel packageViewModel;

    /**
     * Stays 0 in this class, so getPackageList sends an empty author and the observer passes false
     * to fromTutor.
     */
    private int authorId = 0;
    private int currentPage = PAGE_START;
    private String sel_filter_price = null, sel_filter_sort = null;
    /**
     * Sent as the page size of every paged request.
     */
    private int pagePerCount = 10;

    /**
     * Set when a pagination listener asks for the next page and cleared by either observer, so the
     * listener can see that a request is still in flight.
     */
    private boolean isLoading = false;
    /**
     * Holds the last page number parsed from the latest result and is returned to the pagination
     * listener as the total page count.
     */
    private int totalPages = 1;
    private boolean isLastPage = false;
    /**
     * Lowercase package type sent as the request type; "all" matches the refine entry that starts
     * out selected.
     */
    private String currentPackage = "all";
    private TextView loadingText;
    private ProgressBar loadingBar;
    /**
     * Index of the refine entry marked selected; 3 is "All", the fourth entry added by
     * setRefineEntry.
     */
    int previousRefinePos = 3;
    private MockPackageChildAdapter mockPackageChildAdapter;

    private AppCompatSpinner sectionSpinnerMock;
    private String[] packageTypes = {"Live", "Free", "Paid"};
    private MockPackageMainAdapter mockPackageMainAdapter;
    private String categoryId = "";

    /**
     * The order matters: setRefineEntry must fill refineModelList before set_refine_dialog builds
     * the adapter over it, and handleViewModel registers the observers that every getPackageList
     * result is delivered to.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        packageViewModel = new ViewModelProvider(MockHomeMainActivity.this).get(PackageViewAllModel.class);
        updateNavHeaderView();
        initView();
        setRefineEntry();
        set_refine_dialog();
        handleViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so each time it is set it triggers only one
        // grouped reload.
        if (HawkHandler.isUserRated()) {
            HawkHandler.setUserRated(false);
            getAllPackages();
        }

    }

    private void initView() {
        headerText = findViewById(R.id.headerText);
        headerText.setText("Mocktests");
        img_arrow_back = findViewById(R.id.img_arrow_back);
        img_arrow_back.setOnClickListener(this);
        bookmarkImage = findViewById(R.id.bookmarkImage);
        bookmarkImage.setOnClickListener(this);
        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);
        mockHomeRecyclerView = findViewById(R.id.mockHomeRecyclerView);
        showFilter = findViewById(R.id.filter_btn);
        showFilter.setOnClickListener(this::show_refine_dialog);
        findViewById(R.id.notification).setVisibility(View.GONE);
        findViewById(R.id.cartText).setVisibility(View.GONE);
        findViewById(R.id.searchImage).setOnClickListener(view -> {
            Intent intent = new Intent(MockHomeMainActivity.this, MockHomeViewAllActivity.class);
            intent.putExtra("type", "all");
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("title", "Search Mocktest Packages");
            startActivity(intent);
        });
        loadingText = findViewById(R.id.loadingText);
        loadingBar = findViewById(R.id.loadingBar);
        sectionSpinnerMock = findViewById(R.id.sectionSpinnerMock);

        // The name list and the id list are read by index together, so entry i of each must
        // describe the same category.
        List<String> preferenceList = PathshalaApplication.getInstance().getPreferenceNameCategoryList();
        List<Integer> preferenceIdList = PathshalaApplication.getInstance().getPreferenceCategoryList();
        Log.i("preferenceList", preferenceList.toString() + "\n" + preferenceIdList.toString());
        // The first category id is the default until the spinner changes it; this get(0) assumes
        // the id list has at least one entry.
        categoryId = String.valueOf(preferenceIdList.get(0));
        SimpleSpinnerAdapter simpleSpinnerAdapter = new SimpleSpinnerAdapter(MockHomeMainActivity.this, preferenceList);
        sectionSpinnerMock.setAdapter(simpleSpinnerAdapter);
        int preferenceId = PathshalaApplication.getInstance().getSelectedPreferenceId();
        int pos = -1;
        // Finds the index of the saved id; for ids [4, 9, 12] and saved id 9 the loop stops at j =
        // 1 and the spinner starts on the second name, while a saved id of 7 leaves pos at -1 and
        // the spinner where it was.
        if (preferenceId != -1 && preferenceIdList != null && preferenceList.size() >= 0) {
            int j = 0;
            while (j < preferenceIdList.size()) {
                if (preferenceIdList.get(j).equals(preferenceId)) {
                    pos = j;
                    break;
                }
                j++;
            }
            // Only restore the selection when the saved preference is still in the list
            if (pos != -1) {
                Log.d("preferenceId", "onViewCreated: " + preferenceList.get(pos));
                sectionSpinnerMock.setSelection(pos);
            }
        }
        // Nothing else in onCreate asks for the paged list, so the first page for a category is
        // fetched from this listener.
        sectionSpinnerMock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                sectionSpinnerMock.setSelection(position);
                // The same position indexes both lists, so the chosen name and the id sent to the
                // server stay aligned.
                categoryId = String.valueOf(preferenceIdList.get(position));
                String selectedItem = preferenceList.get(position);
                loadingBar.setVisibility(View.VISIBLE);
                mockHomeRecyclerView.setLayoutManager(new LinearLayoutManager(MockHomeMainActivity.this, LinearLayoutManager.VERTICAL, false));
                mockHomeRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // A fresh empty adapter comes before the request, because the result observer
                // appends into whatever mockPackageChildAdapter holds at that moment.
                mockPackageChildAdapter = new MockPackageChildAdapter(MockHomeMainActivity.this, true, false, new ArrayList<>());
                mockPackageChildAdapter.setSubscription(false);
                mockHomeRecyclerView.setAdapter(mockPackageChildAdapter);
                mockHomeRecyclerView.addOnScrollListener(new PaginationScrollListener(mockHomeRecyclerView.getLayoutManager()) {
                    @Override
                    protected void loadMoreItems() {
                        isLoading = true;
                        currentPage += 1;
                        new Handler().postDelayed(() -> getPackageList(currentPackage), 1000);

                    }

                    @Override
                    public int getCurrentPage() {
                        return currentPage;
                    }

                    @Override
                    public int getTotalPageCount() {
                        return totalPages;
                    }

                    @Override
                    public boolean isLastPage() {
                        return isLastPage;
                    }

                    @Override
                    public boolean isLoading() {
                        return isLoading;
                    }
                });

                // Reset after the listener is attached and before the fetch, because
                // getPackageList puts currentPage in the request.
                currentPage = PAGE_START;
                getPackageList(currentPackage);
                // An entry named "Add" is not saved as the selected preference; any other
                // selection stores its id under SELECTED_PREFERENCE_DATA_ID.
                if (!selectedItem.equalsIgnoreCase("Add") && PathshalaApplication.getInstance().getPreferenceCategoryList() != null) {
                    int selectedId = PathshalaApplication.getInstance().getPreferenceCategoryList().get(position);
                    Log.d("selectedItem", "onItemSelected: " + selectedId);
                    new TelreTixPreferences(MockHomeMainActivity.this).addOrUpdateInt("SELECTED_PREFERENCE_DATA_ID", selectedId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A refresh reloads from page 1 into an empty list, as a category or type change does.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = PAGE_START;
            mockPackageChildAdapter = new MockPackageChildAdapter(MockHomeMainActivity.this, true, false, new ArrayList<>());
            mockHomeRecyclerView.setAdapter(mockPackageChildAdapter);
            getPackageList(currentPackage);
        });
        // The drop-down button opens the spinner as if the spinner itself was tapped.
        View dropDownView = findViewById(R.id.drop_down_btn);
        dropDownView.setOnClickListener(view -> {
            sectionSpinnerMock.performClick();
        });
    }

    /**
     * Builds the four refine entries in a fixed order; their names, lowercased, become the request
     * types "live", "free", "paid" and "all", and only "All" starts selected, matching
     * previousRefinePos.
     */
    private void setRefineEntry() {
        refineModelList = new ArrayList<>();
        RefineModel model_1 = new RefineModel();
        model_1.setName("Live");
        model_1.setSelected(false);
        RefineModel model_2 = new RefineModel();
        model_2.setName("Free");
        model_2.setSelected(false);
        RefineModel model_3 = new RefineModel();
        model_3.setName("Paid");
        model_3.setSelected(false);
        RefineModel model_4 = new RefineModel();
        model_4.setName("All");
        model_4.setSelected(true);
        refineModelList.add(model_1);
        refineModelList.add(model_2);
        refineModelList.add(model_3);
        refineModelList.add(model_4);

    }

    /**
     * Builds the refine popup once; show_refine_dialog only shows it again, and onRefineChanged
     * dismisses it after a tap.
     */
    public void set_refine_dialog() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.lo_refine_dlg, null);
        RecyclerView recyclerView = layout.findViewById(R.id.recycler_refine);
        refine_adapter = new RefineAdapter(MockHomeMainActivity.this, refineModelList, this);
        recyclerView.setAdapter(refine_adapter);
        // Creating the PopupWindow
        mypopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

    }

    /**
     * The popup opens below the filter button passed in as the anchor view.
     */
    public void show_refine_dialog(View view) {
        mypopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen; the bookmark icon opens BookmarksActivity with position 0.
        if (view == img_arrow_back) {
            finish();
        } else if (view == bookmarkImage) {
            Intent intent = new Intent(MockHomeMainActivity.this, BookmarksActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Fetches all three package groups for the current category in one request and shows them
     * through MockPackageMainAdapter in place of the paged list. It does not touch currentPage or
     * isLoading.
     */
    private void getAllPackages() {
        loadingText.setText("Loading..");
        loadingText.setVisibility(View.VISIBLE);
        mockHomeRecyclerView.setVisibility(View.GONE);
        PackageRequest packageRequest = new PackageRequest();
        packageRequest.setCategory_id(categoryId);
        packageRequest.setType("all");
        Call<AllPackageResponse> allMockTestPackages = CommunicationManager.getInstance().getAllMockTestPackages(packageRequest);
        // When no call is returned nothing is sent, so "Loading.." stays shown and the list stays
        // hidden.
        if (allMockTestPackages != null) {
            allMockTestPackages.enqueue(new Callback<AllPackageResponse>() {
                @Override
                public void onResponse(Call<AllPackageResponse> call, Response<AllPackageResponse> response) {
                    swipeRefreshLayout.setRefreshing(false);
                    AllPackageResponse packageResponse = response.body();
                    if (packageResponse != null) {
                        // success is compared as the string "true"; any other value, as with a
                        // null body or a failed call, leads to "No data found".
                        if (packageResponse.getSuccess().equals("true")) {
                            // One non-empty group is enough to show the grouped list; only all
                            // three empty gives "No data found".
                            if (packageResponse.getData().getFreePackageList().size() > 0 || packageResponse.getData().getLivePackageList().size() > 0 || packageResponse.getData().getPaidPackageList().size() > 0) {
                                // A new adapter is set on every successful response, so earlier
                                // grouped data is not carried over.
                                mockPackageMainAdapter = new MockPackageMainAdapter(MockHomeMainActivity.this);
                                mockHomeRecyclerView.setAdapter(mockPackageMainAdapter);
                                mockPackageMainAdapter.clearAll();
                                Log.d("packageResponse", packageResponse.getData().toString());
                                mockPackageMainAdapter.setPackageDataHolder(packageResponse.getData());
                                mockHomeRecyclerView.setVisibility(View.VISIBLE);
                                loadingText.setVisibility(View.GONE);
                                loadingBar.setVisibility(View.GONE);
                            } else {
                                mockHomeRecyclerView.setVisibility(View.GONE);
                                loadingText.setText("No data found");
                                loadingText.setVisibility(View.VISIBLE);
                                loadingBar.setVisibility(View.GONE);
                            }
                        } else {
                            mockHomeRecyclerView.setVisibility(View.GONE);
                            loadingText.setText("No data found");
                            loadingText.setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);
                        }
                    } else {
                        mockHomeRecyclerView.setVisibility(View.GONE);
                        loadingText.setText("No data found");
                        loadingText.setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<AllPackageResponse> call, Throwable t) {
                    mockHomeRecyclerView.setVisibility(View.GONE);
                    loadingText.setText("No data found");
                    loadingBar.setVisibility(View.GONE);
                    loadingText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Called by RefineAdapter with the tapped entry's position.
     */
    @Override
    public void onRefineChanged(int pos) {
        mypopupWindow.dismiss();
        // Clears the previously marked entry, marks the tapped one (which may be the same), then
        // remembers this position for the next change.
        RefineModel model_1 = refineModelList.get(previousRefinePos);
        model_1.setSelected(false);
        refine_adapter.updateList(previousRefinePos, model_1);
        model_1 = refineModelList.get(pos);
        model_1.setSelected(true);
        refine_adapter.updateList(pos, model_1);
        previousRefinePos = pos;
        // For example, tapping "Free" at position 1 while "All" was selected clears entry 3, marks
        // entry 1, stores 1 as the previous position and sets currentPackage to "free".
        currentPackage = refineModelList.get(pos).getName().toLowerCase(Locale.ROOT);

        loadingBar.setVisibility(View.VISIBLE);
        // Rebuilds the list the same way a category change does: new layout manager, empty adapter
        // and pagination listener, then page 1 of the new type.
        mockHomeRecyclerView.setLayoutManager(new LinearLayoutManager(MockHomeMainActivity.this, LinearLayoutManager.VERTICAL, false));
        mockHomeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mockPackageChildAdapter = new MockPackageChildAdapter(MockHomeMainActivity.this, true, false, new ArrayList<>());
        mockPackageChildAdapter.setSubscription(false);
        mockHomeRecyclerView.setAdapter(mockPackageChildAdapter);
        mockHomeRecyclerView.addOnScrollListener(new PaginationScrollListener(mockHomeRecyclerView.getLayoutManager()) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                new Handler().postDelayed(() -> getPackageList(currentPackage), 1000);

            }

            @Override
            public int getCurrentPage() {
                return currentPage;
            }

            @Override
            public int getTotalPageCount() {
                return totalPages;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        currentPage = PAGE_START;

        getPackageList(currentPackage);
    }

    /**
     * Builds a paged request from the current category, page and filters; the result arrives later
     * in the observers set in handleViewModel, so currentPage and mockPackageChildAdapter must be
     * in place before this is called.
     */
    private void getPackageList(String type) {
        String auth = "";
        if (authorId != 0) {
            auth = String.valueOf(authorId);
        }
        PackageRequest request = new PackageRequest();
        request.setAuthor(auth);
        request.setType(type);
        request.setCategory_id(categoryId);
        request.setPage(String.valueOf(currentPage));
        // The sort and price filters are never assigned in this class and stay null here.
        request.setSort(sel_filter_sort);
        request.setPrice_sort(sel_filter_price);
        request.setPerPageCount(String.valueOf(pagePerCount));
        packageViewModel.getMockTestPackages(request);
    }

    private void handleViewModel() {
        // Each result is appended to the current adapter, so page 1 lands in the empty adapter
        // created just before it was requested, and later pages add to it.
        packageViewModel.packageResponseLiveData().observe(this, result -> {
            mockHomeRecyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            // last_page comes as a string; a value that is not a whole number makes parseInt
            // throw.
            totalPages = Integer.parseInt(result.getData().getLast_page());
            mockPackageChildAdapter.fromTutor(authorId != 0);
            mockPackageChildAdapter.addAll((ArrayList<PackageData>) result.getData().getPackageList());
            loadingBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        });
        packageViewModel.isError().observe(this, isError -> {
            if (isError) {
                isLoading = false;
                // Only a failure on the first page replaces the list with "No data found"; a
                // failed later page keeps the items already shown and is asked for again on the
                // next scroll.
                if (currentPage == PAGE_START) {
                    mockHomeRecyclerView.setVisibility(View.GONE);
                    loadingText.setText("No data found");
                    loadingText.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                } else {
                    // For example, if page 3 fails, currentPage drops back to 2, and the next
                    // loadMoreItems raises it to 3 and requests that page again.
                    currentPage -= 1;
                }
            }
        });
    }


    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_mock_home_screen;
    }

    @Override
    public int getNavigationMenuItemId() {
        // Navigation menu item this screen corresponds to.
        return R.id.navigation_mock_test;
    }

    @Override
    public String getCurrentActivity() {
        // Tag this screen reports as its name, "MOCK_TEST".
        return "MOCK_TEST";
    }

}
