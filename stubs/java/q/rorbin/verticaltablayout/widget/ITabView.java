// Stand-in for q.rorbin.verticaltablayout.widget.ITabView of the VerticalTabLayout library (not
// served): the title, icon and badge a tab can show. The stand-in shows titles only.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        public final String content;
        public final int selectedColor;
        public final int normalColor;

        TabTitle(String content, int selectedColor, int normalColor) {
            this.content = content;
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFF000000;
            private int normalColor = 0xFF000000;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(content, selectedColor, normalColor);
            }
        }
    }

    /**
     * TabIcon and TabBadge are empty in this stub; in the library each carries the tab's icon or
     * badge settings, set through its own Builder.
     */
    class TabIcon {
    }

    class TabBadge {
    }
}
