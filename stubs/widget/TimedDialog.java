// Stand-in for a media library's snapshot inputs: four data sources, two parts and the options.
package widget;

public class TimedDialog {
    public Object firstSource;
    public Object secondSource;
    public Object thirdSource;
    public Object fourthSource;
    public Object firstPart;
    public Object secondPart;
    public Object options;
}
