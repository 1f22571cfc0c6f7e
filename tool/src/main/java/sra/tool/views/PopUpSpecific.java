package sra.tool.views;

import javafx.animation.FadeTransition;
import javafx.animation.Interpolator;
import javafx.application.Platform;
import javafx.geometry.Bounds;
import javafx.scene.Scene;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.effect.DropShadow;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

import sra.tool.models.Asset;
import sra.tool.models.Vendor;

/**
 * A PopUpSpecific is a type of window that fades in with an animation when it opens
 * It is defined by a specific type, which creates different content depending on the reason it is opened
 */

public class PopUpSpecific extends Stage
{
    FadeTransition ft;
    public Scene parentScene;
    PopUpTemplate content;
    String contentType;
    String title;
    String path;
    boolean blur = true;

    TableView table;
    TableCell cell;
    SRAAssetTable.AssetUI assetUI;
    SRAVendorTable.VendorUI vendorUI;
    Exception ex;
    ChoiceWindow choiceWindow;
    SRAPopUp window;
    int multiCount;





    /**
     * Constructor for a popup of the given type
     * @param parentScene scene upon which the PopUpSpecific will open
     * @param type sets the popup content to this type
     */
    public PopUpSpecific(Scene parentScene, String type)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        initModality(Modality.APPLICATION_MODAL);
        build();

        // Positioning is deferred with runLater because openInCenterOfParent reads getHeight(),
        // which stays unset until the scene has been laid out.
        Platform.runLater(() -> openInCenterOfParent(true));
    }

    /**
     * Constructor to set up popup as a document open window
     * @param parentScene scene upon which the popup will open
     * @param type sets the popup content to this type
     * @param path set the path of the document to open
     * @param doc not used
     */
    public PopUpSpecific(Scene parentScene, String type, String path, boolean doc)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.path = path;
        initModality(Modality.APPLICATION_MODAL);
        build();

        Platform.runLater(() -> openInCenterOfParent(true));
    }

    /**
     * constructor for multiple delete popup
     * @param parentScene
     * @param type
     * @param multiCount
     */
    public PopUpSpecific(Scene parentScene, String type, int multiCount)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.multiCount = multiCount;
        initModality(Modality.APPLICATION_MODAL);
        build();

        Platform.runLater(() -> openInCenterOfParent(true));
    }


    /**
     * Constructor to set specify what command is being created from this popup
     * @param parentScene scene upon which this popup will open
     * @param type sets the popup content to this type
     * @param title title of the popup
     */
    public PopUpSpecific(Scene parentScene, String type, String title)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.title = title;
        initModality(Modality.APPLICATION_MODAL);
        build();

        Platform.runLater(() -> openInCenterOfParent(true));
    }

    /**
     * Constructor for an error popup
     * @param parentScene scene upon which this popup will open
     * @param type sets the popup content to this type
     * @param ex exception to be printed
     */
    public PopUpSpecific(Scene parentScene, String type, Exception ex)
    {
        // Error popups are never scheduled for centering, so they open wherever the platform puts
        // them unless the caller moves them.
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.ex = ex;
        initModality(Modality.APPLICATION_MODAL);
        build();

    }


    /**
     * Create a popup with a type and a table cell.
     *
     * @param parentScene
     * @param type table cell used to update table from popup
     */
    public PopUpSpecific(Scene parentScene, String type, TableView table, TableCell cell)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.table = table;
        this.cell = cell;
        initModality(Modality.APPLICATION_MODAL);
        build();

        Platform.runLater(() -> openInCenterOfParent(true));
    }

    /**
     * Constructor for edit asset window that creates from table asset
     * @param parentScene
     * @param type
     * @param table
     * @param assetUI
     * @param index
     */
    public PopUpSpecific(Scene parentScene, String type, TableView table, SRAAssetTable.AssetUI assetUI, int index)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.table = table;
        this.assetUI = assetUI;
        initModality(Modality.APPLICATION_MODAL);
        build();
    }

    /**
     * Constructor for edit vendor window that creates from table vendor
     */
    public PopUpSpecific(Scene parentScene, String type, TableView table, SRAVendorTable.VendorUI vendorUi, int index)
    {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        this.initOwner(parentScene.getWindow());
        contentType = type;
        this.table = table;
        this.vendorUI = vendorUi;
        initModality(Modality.APPLICATION_MODAL);
        build();

        Platform.runLater(() -> openInCenterOfParent(true));
    }




    /**
     * Centers popup horizontally in the parent window and places it vertically
     * near the middle, or near the top if the parent window is too small
     */
    private void openInCenterOfParent(boolean big)
    {
        Bounds bounds = parentScene.getRoot().getBoundsInLocal();
        Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);

        // The width comes from content's preferred width, not the stage width. Example: a parent
        // at minX 100 that is 1000 wide, with a 400-wide popup, gives 100 + 500 - 200 = 400.
        double centerx = boundsToScreen.getMinX()+(boundsToScreen.getWidth()/2)-(content.getPrefWidth()/2);
        double centery;

        // The popup sits 20px above true vertical center. If that would put its top above the
        // parent window, it is pinned 10px below the parent's top edge instead. Example: a
        // 600-high parent and a 300-high popup give an offset of 300 - 20 - 150 = 130.
        if(parentScene.getWindow().getHeight()/2-20-getHeight()/2>=0)
        {

            centery = parentScene.getWindow().getY()+(parentScene.getWindow().getHeight()/2-20-getHeight()/2);
        }
        else
        {
            centery = parentScene.getWindow().getY()+10;
        }

        this.setX(centerx);
        this.setY(centery);
    }

    /**
     * gets the return state of specific popup (used for determining action taken)
     * @return return state of popup
     */
    public Boolean getReturnState()
    {

        if(choiceWindow != null)
        {
            return choiceWindow.getReturnState();
        }
        else
        {
            return null;
        }
    }

    /**
     * gets the return ID of popup (used for determining asset or table ID)
     * @return return ID of popup
     */
    public int getReturnId()
    {
        return choiceWindow.getReturnId();
    }

    /**
     * gets asset from popup
     * @return asset object generated from popup fields (or database)
     */
    public Asset getAsset()
    {
        if(window instanceof DeleteAssetWindow)
        {
            return ((DeleteAssetWindow)window).getAsset();
        }
        else if(window instanceof EditAssetWindow)
        {
            return ((EditAssetWindow)window).getAsset();
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null unless the inner window is an EditVendorWindow.
     */
    public Vendor getVendor()
    {
        if(window instanceof EditVendorWindow)
        {
            return ((EditVendorWindow)window).getVendor();
        }
        else
        {
            return null;
        }
    }



    /**
     * The content must exist before initialize runs, because the fade transition targets content.
     */
    private void build()
    {
        setContent(contentType);
        initialize();
    }

    /**
     * Each type string picks the inner window class. The cases that set choiceWindow feed
     * getReturnState and getReturnId, and the cases that set window feed getAsset and getVendor.
     */
    private void setContent(String type)
    {
        switch (type)
        {
            case "confirmation":
            {
                ConfirmationWindow window = new ConfirmationWindow(this, parentScene);
                content = window.template;
                break;
            }
            case "edit-asset":
            {
                EditAssetWindow window = new EditAssetWindow(this, parentScene, table, cell);
                choiceWindow = window;
                content = window.template;
                this.window = window;
                blur = false;
                break;
            }

            case "edit-asset-programmatically":
            {
                EditAssetWindow window = new EditAssetWindow(this, parentScene, table, assetUI);
                choiceWindow = window;
                content = window.template;
                this.window = window;
                blur = false;
                break;
            }

            case "edit-vendor":
            {
                // The table field is cast to SRAVendorTable here, so a mismatched table throws
                // ClassCastException.
                EditVendorWindow window = new EditVendorWindow(this, parentScene, (SRAVendorTable) table, cell);
                choiceWindow = window;
                content = window.template;
                this.window = window;
                blur = false;
                break;
            }

            case "edit-vendor-programmatically":
            {
                EditVendorWindow window = new EditVendorWindow(this, parentScene, (SRAVendorTable) table, vendorUI);
                content = window.template;
                this.window = window;
                blur = false;
                break;
            }
            case "document-open":
            {
                DocumentOpenConfirmation window = new DocumentOpenConfirmation(this, parentScene, path);
                choiceWindow = window;
                content = window.template;
                break;
            }
            case "delete":
            {
                DeleteWindow window = new DeleteWindow(this, parentScene);
                choiceWindow = window;
                content = window.template;
                break;
            }

            case "delete-multi":
            {
                DeleteWindowMulti window = new DeleteWindowMulti(this, parentScene, multiCount);
                choiceWindow = window;
                content = window.template;
                break;
            }

            case "logout":
            {
                LogoutWindow window = new LogoutWindow(this, parentScene);
                choiceWindow = window;
                content = window.template;
                break;
            }

            case "exitWithoutSaving":
            {
                ExitWithoutSavingWindow window = new ExitWithoutSavingWindow(this, parentScene, false);
                choiceWindow = window;
                content = window.template;
                break;
            }


            case "exitWithoutSaving-sande":
            {
                ExitWithoutSavingWindow window = new ExitWithoutSavingWindow(this, parentScene, true);
                choiceWindow = window;
                content = window.template;
                break;
            }



            case "select-multiple-assets":
            {
                MultiSelectAssetWindow window = new MultiSelectAssetWindow(this, parentScene, (SRAAssetTable)table);
                content = window.template;
                this.window = window;
                choiceWindow = window;
                blur = false;
                break;
            }

            case "select-multiple-vendors":
            {
                MultiSelectVendorWindow window = new MultiSelectVendorWindow(this, parentScene, (SRAVendorTable)table);
                content = window.template;
                this.window = window;
                choiceWindow = window;
                blur = false;
                // This case also widens the stage to 800 so it matches the wider multi-edit
                // layout.
                setWidth(800);
                break;
            }

            case "delete-asset":
            {
                DeleteAssetWindow window = new DeleteAssetWindow(this, parentScene, table, cell);
                content = window.template;
                this.window = window;
                break;
            }

            case "save":
            {
                StatusWindow window = new StatusWindow(this, parentScene, "Security Risk Assessment");
                content = window.template;
                break;
            }

            case "error":
            {
                // The error case assigns an ErrorWindow directly as the content, not a template
                // taken from a window.
                content = new ErrorWindow(this, parentScene, "Error", ex);
                break;
            }

            default:
            {
                break;
            }
        }

        // When the type is unknown, content stays null. The message prints, but the setStyle call
        // below then throws NullPointerException.
        if(content!=null)
        {
            Scene popUp = new Scene(content);
            popUp.getStylesheets().add("sra/tool/resources/sra-main.css");
            popUp.setFill(Color.TRANSPARENT);
            setScene(popUp);
        }
        else
        {
            System.out.println("Error: popup window initialization failed");
        }


        content.setStyle("-fx-background-insets:10;");

        // This is a faint shadow at 15% black opacity. It stays visible because the scene fill is
        // transparent.
        DropShadow dropShadow = new DropShadow();
        dropShadow.setRadius(4.0);
        dropShadow.setOffsetY(1.0);
        dropShadow.setSpread(0.5);
        dropShadow.setColor(Color.rgb(0, 0, 0, .15));
        content.setEffect(dropShadow);

    }


    private void initialize()
    {
        // The fade runs for 280ms from fully transparent to opaque, starting from the constructor
        // before the stage is shown.
        ft = new FadeTransition(Duration.millis(280), content);
        ft.setInterpolator(Interpolator.EASE_IN);
        ft.setFromValue(0.0);
        ft.setToValue(1.0);
        ft.play();
    }

}
