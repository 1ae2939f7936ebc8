/*
 * Has setters only, and the Gson converter turns it into JSON using the field names as keys.
 * Default Gson leaves out null fields, so the key of any setter not called is dropped from the
 * body. Numbers go out as strings, so page 2 is sent as "2".
 */
package com.telretix.app.mocktest.model.mock_package;

/**
 * Filter, sort and page of a mock test package request, sent as the JSON body.
 */
public class PackageRequest {

    private String category_id;
    private String type;
    private String author;
    private String page;
    private String sort;
    private String price_sort;
    private String perPageCount;

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPrice_sort(String price_sort) {
        this.price_sort = price_sort;
    }

    public void setPerPageCount(String perPageCount) {
        this.perPageCount = perPageCount;
    }
}
