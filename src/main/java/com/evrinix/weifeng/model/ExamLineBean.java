/*
 * Pairs a date label with a score; the constructor sets both fields.
 */
package com.evrinix.weifeng.model;

public class ExamLineBean {
    public String date;
    public double scores;

    public ExamLineBean(String date, double scores) {
        this.date = date;
        this.scores = scores;
    }
}
