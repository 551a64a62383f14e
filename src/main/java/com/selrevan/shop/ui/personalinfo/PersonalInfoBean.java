/*
 * Carries the profile reply: datas wraps a single member_info object with the member's name,
 * avatar, sex, birthday and email, all kept as strings. Each getter returns what its setter last
 * stored. A caller reaches a value through getDatas().getMember_info() and must check both for
 * null first.
 */
package com.selrevan.shop.ui.personalinfo;

/**
 * The user's profile (getPersonalData).
 */
public class PersonalInfoBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * One object, not a list: this reply holds a single member.
         */
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public static class MemberInfoBean {

            private String member_name;
            /**
             * Kept as given with no checks, so a null or empty value reaches the caller as is.
             */
            private String member_avatar;
            /**
             * Text rather than a number or enum, so any mapping from value to label happens
             * outside this class.
             */
            private String member_sex;
            private String member_birthday;
            private String member_email;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getMember_sex() {
                return member_sex;
            }

            public void setMember_sex(String member_sex) {
                this.member_sex = member_sex;
            }

            public String getMember_birthday() {
                return member_birthday;
            }

            public void setMember_birthday(String member_birthday) {
                this.member_birthday = member_birthday;
            }

            public String getMember_email() {
                return member_email;
            }

            public void setMember_email(String member_email) {
                this.member_email = member_email;
            }
        }
    }
}
