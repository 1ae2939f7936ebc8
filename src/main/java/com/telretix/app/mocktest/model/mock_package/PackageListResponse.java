package com.telretix.app.mocktest.model.mock_package;

import com.telretix.app.CommonModel.MockTestPackage.PackageData;

import java.util.List;

/**
 * One page of mock test packages with the number of the last page.
 */
public class PackageListResponse {

    private PackageListData data;

    public PackageListData getData() {
        return data;
    }

    public static class PackageListData {

        private String last_page;
        private List<PackageData> package_list;

        public String getLast_page() {
            return last_page;
        }

        public List<PackageData> getPackageList() {
            return package_list;
        }
    }
}
