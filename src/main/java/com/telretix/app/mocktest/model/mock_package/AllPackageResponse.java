/*
 * Gson fills the fields by their own names, so the JSON keys are success, data and the three
 * snake_case list names.
 */
package com.telretix.app.mocktest.model.mock_package;

import com.telretix.app.CommonModel.MockTestPackage.PackageData;

import java.util.List;

/**
 * All packages of a category, split into live, free and paid lists. success is the string "true".
 */
public class AllPackageResponse {

    /**
     * Kept as a String, not parsed to a boolean.
     */
    private String success;
    private AllPackageData data;

    public String getSuccess() {
        return success;
    }

    public AllPackageData getData() {
        return data;
    }

    public static class AllPackageData {

        /**
         * A list is null when its key is missing; MockPackageMainAdapter skips null and empty
         * lists.
         */
        private List<PackageData> live_package_list;
        private List<PackageData> free_package_list;
        private List<PackageData> paid_package_list;

        public List<PackageData> getLivePackageList() {
            return live_package_list;
        }

        public List<PackageData> getFreePackageList() {
            return free_package_list;
        }

        public List<PackageData> getPaidPackageList() {
            return paid_package_list;
        }
    }
}
