package com.zenverex.max.data.bean;

import java.util.List;

/**
 * data is a list of string lists; each inner list is one row of plain strings.
 */
public class CountryCodeResponse {
    public List<List<String>> data;
}
