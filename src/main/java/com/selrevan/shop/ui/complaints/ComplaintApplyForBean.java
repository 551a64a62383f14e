/*
 * Holds a response code and a list of complaint subjects under getDatas().getSubject_list(); each
 * subject carries an id, content text and a description. These are plain holders only, so the list
 * or the datas level may be null.
 */
package com.selrevan.shop.ui.complaints;

import java.util.List;

/**
 * 投诉主题列表
 */
public class ComplaintApplyForBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Order is kept as the list was set; nothing here sorts, filters or removes entries with a
         * repeated id.
         */
        private List<SubjectListBean> subject_list;

        public List<SubjectListBean> getSubject_list() {
            return subject_list;
        }

        public void setSubject_list(List<SubjectListBean> subject_list) {
            this.subject_list = subject_list;
        }

        public static class SubjectListBean {

            /**
             * Stored as text; no id format is enforced.
             */
            private String complain_subject_id;
            private String complain_subject_content;
            /**
             * desc and content are separate strings; neither is derived from the other.
             */
            private String complain_subject_desc;

            public String getComplain_subject_id() {
                return complain_subject_id;
            }

            public void setComplain_subject_id(String complain_subject_id) {
                this.complain_subject_id = complain_subject_id;
            }

            public String getComplain_subject_content() {
                return complain_subject_content;
            }

            public void setComplain_subject_content(String complain_subject_content) {
                this.complain_subject_content = complain_subject_content;
            }

            public String getComplain_subject_desc() {
                return complain_subject_desc;
            }

            public void setComplain_subject_desc(String complain_subject_desc) {
                this.complain_subject_desc = complain_subject_desc;
            }
        }
    }
}
