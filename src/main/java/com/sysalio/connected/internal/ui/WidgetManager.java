package com.sysalio.connected.internal.ui;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.Event;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.resource.Parser;
import com.sysalio.connected.internal.ui.resource.ParserException;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A container for Widgets, Models and Actions.
 * 
 */
public final class WidgetManager {

    private static final Logger logger = Logger.getLogger("connected.library.ui");

    private final RhmiObjects<CarWidget> mWidgets = new RhmiObjects<CarWidget>();

    private final RhmiObjects<Model> mModels = new RhmiObjects<Model>();
    private final RhmiObjects<Action> mActions = new RhmiObjects<Action>();
    private final RhmiObjects<Event> mEvents = new RhmiObjects<Event>();
    private final String mAppName;

    public WidgetManager(String appName) {
        mAppName = appName;
    }

    /**
     * Looks up the state widget by stateId. If both ids are equal, the state itself is returned.
     * Otherwise only its direct children are searched by widgetId. Returns null if the state is
     * missing or has no children.
     */
    public CarWidget findWidgetById(int widgetId, int stateId) {
        CarWidget w = null;
        CarWidget carView = mWidgets.findObjectById(stateId);
        if (widgetId == stateId) {
            w = carView;
        } else if (carView != null && carView.hasChildren()) {
            w = carView.getChildren().get(widgetId);
        }
        return w;
    }

    /**
     * Searches the top-level widgets in iteration order, together with one level of their
     * children. Deeper descendants are not searched. Returns null when nothing matches.
     */
    public CarWidget findWidgetById(int widgetId) {
        CarWidget widget = null;
        Iterator<CarWidget> iter = mWidgets.iterator();
        // The widget == null test ends the scan at the first hit, including a hit found among a
        // widget's children.
        while (iter.hasNext() && widget == null) {
            CarWidget w = iter.next();
            if (w.getId() == widgetId) {
                widget = w;
            } else if (w.hasChildren()) {
                widget = w.getChildren().get(widgetId);
            }
        }
        return widget;
    }

    /**
     * Returns the first occurring entry button from the container.
     * 
     * @return A CarEntryButton instance contained in the registered widgets.
     */
    public CarButton findEntryButton() {
        // Only the first entry button is returned and bound to the application name. Returns null
        // if no entry button is registered.
        CarEntryButton entryButton = null;
        Iterator<CarWidget> iter = mWidgets.iterator();
        while (iter.hasNext() && entryButton == null) {
            CarWidget w = iter.next();
            if (w instanceof CarEntryButton) {
                entryButton = (CarEntryButton)w;
                entryButton.setCarApplication(mAppName);
            }
        }
        return entryButton;
    }

    /**
     * Adds an action to the container.
     * 
     * @param action The action to add.
     */
    public void addAction(Action action) {
        mActions.addObject(action);
    }

    /**
     * Adds an event to the container.
     * 
     * @param event The event to add.
     */
    public void addEvent(Event event) {
        mEvents.addObject(event);

        // Action events are linked when they are added, so their LinkAction and its model must be
        // registered first. If the model is missing, CarUiException is thrown after the event was
        // already stored.
        if (event instanceof ActionEvent) {
            linkActionEvent((ActionEvent)event);
        }
    }

    /**
     * Adds an model to the container.
     * 
     * @param model The model to add.
     */
    public void addModel(Model model) {
        mModels.addObject(model);
    }

    /**
     * Adds an widget to the container.
     * 
     * @param widget The widget to add.
     */
    public void addWidget(CarWidget widget) {
        mWidgets.addObject(widget);
    }

    /**
     * Throws for ids with no registered action. Because the class comparison is exact, only plain
     * HmiAction instances are rejected, and subclasses of HmiAction pass.
     */
    public void checkAction(int actionId) throws IllegalStateException {
        Action action = mActions.getAll().get(actionId);
        if (action == null) {
            throw new IllegalStateException("No action definition found with id = " + actionId);
        }
        if (action.getClass().equals(HmiAction.class)) {
            throw new IllegalStateException("No callbacks are allowed on hmiActions");
        }
    }

    /**
     * Id 0 means "no model" and is rejected before any lookup. The lookup also finds models nested
     * in a FormatDataModel. The class must match exactly, so a subclass of clazz fails.
     */
    public Model checkModel(int modelId, Class<?> clazz) throws IllegalStateException {
        if (modelId == 0) {
            throw new IllegalStateException("No model definition found for id = " + modelId);
        }
        Model model = findModelById(modelId);
        if (model == null) {
            throw new IllegalStateException("No model definition found for id = " + modelId);
        }
        if (!model.getClass().equals(clazz)) {
            throw new IllegalStateException("Wrong model type defined for model id = " + modelId);
        }
        return model;
    }

    /**
     * clazz is checked against the model referenced by getFormatStringModel(), not against modelId
     * itself. modelId must be exactly a FormatDataModel.
     */
    public FormatDataModel checkFormatDataModel(int modelId, Class<?> clazz)
            throws IllegalStateException {
        checkModel(modelId, FormatDataModel.class);
        // Only top-level models are read here. If none is found under this id, null is returned
        // and the nested check is skipped.
        FormatDataModel formatDataModel = (FormatDataModel)mModels.getAll().get(modelId);
        if (formatDataModel != null) {
            checkModel(formatDataModel.getFormatStringModel(), clazz);
        }
        return formatDataModel;
    }

    /**
     * Non-throwing variant. It returns false for id 0, for unknown ids and for a type mismatch. It
     * consults only top-level models, unlike the class-based overload.
     */
    public boolean checkModel(int modelId, ModelType modelType) {
        boolean isMatching = false;
        if (modelId != 0) {
            Model model = mModels.getAll().get(modelId);
            if (model != null && model.getType() == modelType) {
                isMatching = true;
            }
        }
        return isMatching;
    }

    /**
     * Find a combined action for a single action given by its Id.
     * 
     * @param actionId The action id of the single action to find a combined action for.
     * @return The combined action which contains the single action.
     */
    public CombinedAction findCombinedActionForActionId(int actionId) {
        CombinedAction combiAction = null;
        for (Action ca : mActions) {
            // combiactions are of polymorphic type, so we need to use instanceof to find them
            if (ca instanceof CombinedAction) {
                // The break leaves only this inner loop, so the scan goes on and the last combined
                // action containing actionId wins.
                for (Action act : ((CombinedAction)ca).getActions()) {
                    if (act.getId() == actionId) {
                        combiAction = (CombinedAction)ca;
                        break;
                    }
                }
            }
        }
        return combiAction;
    }

    /**
     * Find an action in the container.
     * 
     * @param actionId the id of the action.
     * @return the action or <code>null</code> if the action ia not available.
     */
    public Action findActionById(int actionId) {
        return mActions.findObjectById(actionId);
    }

    /**
     * There is no break, so the last DICTATE link action in iteration order is returned. Returns
     * null if none exists.
     */
    public LinkAction findDictateAction() {
        LinkAction dictateAction = null;
        for (Action action : mActions) {
            if (action instanceof LinkAction
                    && ((LinkAction)action).getLinkActionType() == ActionType.DICTATE) {
                dictateAction = (LinkAction)action;
            }
        }
        return dictateAction;
    }

    /**
     * Find a model in the container.
     * 
     * @param modelId the id of the model.
     * @return the model or <code>null</code> if the model is not available.
     */
    public Model findModelById(int modelId) {
        // Each entry is matched by its own id first. A FormatDataModel is also asked for a nested
        // model with this id. The first hit in iteration order wins.
        Model model = null;
        for (Model m : mModels) {
            if (m.getId() == modelId) {
                model = m;
                break;
            } else if (m instanceof FormatDataModel) {
                model = ((FormatDataModel)m).getModel(modelId);
                if (model != null) {
                    break;
                }
            }
        }

        return model;
    }

    /**
     * Returns an event object stored in the event container.
     * 
     * @param eventId The id of an event.
     * @return The found event object or null if no such object exists.
     */
    public Event findEventById(int eventId) {
        return mEvents.findObjectById(eventId);
    }

    /**
     * Returns the first FocusEvent element.
     * 
     * @return the first FocusEvent element or null if no such element exists.
     */
    public FocusEvent findFocusEvent() {
        FocusEvent focusEvent = null;
        for (Event event : mEvents) {
            if (event instanceof FocusEvent) {
                focusEvent = (FocusEvent)event;
                break;
            }
        }
        return focusEvent;
    }

    /**
     * Returns the first NotificationIconEvent element.
     * 
     * @return the first NotificationIconEvent element or null if no such element exists.
     */
    public NotificationIconEvent findNotificationIconEvent() {
        NotificationIconEvent notificationEvent = null;
        for (Event event : mEvents) {
            if (event instanceof NotificationIconEvent) {
                notificationEvent = (NotificationIconEvent)event;
                break;
            }
        }
        return notificationEvent;
    }

    /**
     * Returns the first StatusbarEvent element whose text model has the given type.
     * 
     * @return the matching StatusbarEvent element or null if no StatusbarEvent exists.
     * @throws CarUiException if StatusbarEvents exist but none has the given model type.
     */
    public StatusbarEvent findStatusBarEvent(Class<?> modelType) throws CarUiException {
        StatusbarEvent statusBarEvent = null;
        boolean statusbarEventFound = false;
        for (Event event : mEvents) {
            if (event instanceof StatusbarEvent) {
                // The flag separates two cases: no status bar events at all returns null, while
                // events existing with no model of this type throws.
                statusbarEventFound = true;
                // check type
                Model model = findModelById(((StatusbarEvent)event).getTextModelId());
                // The model class must match exactly, and an unresolved text model never matches.
                if (model != null && model.getClass().equals(modelType)) {
                    statusBarEvent = (StatusbarEvent)event;
                    break;
                }
            }
        }
        if (statusbarEventFound && statusBarEvent == null) {
            throw new CarUiException("No statusBarEvent with the model type "
                    + modelType + " found in the description file");
        }
        return statusBarEvent;
    }

    /**
     * Returns the first MultimediaInfoEvent element.
     * 
     * @return the first MultimediaInfoEvent element or null if no such element exists.
     */
    public MultimediaInfoEvent findMultimediaInfoEvent() {
        MultimediaInfoEvent multimediaEvent = null;
        for (Event event : mEvents) {
            if (event instanceof MultimediaInfoEvent) {
                multimediaEvent = (MultimediaInfoEvent)event;
                break;
            }
        }
        return multimediaEvent;
    }

    public ActionEvent findActionEvent(ActionType type) {
        ActionEvent actionEvent = null;
        for (Event event : mEvents) {
            if (event instanceof ActionEvent) {
                // The link action is set only by linkActionEvent, so events whose action was not
                // resolved are skipped.
                LinkAction linkAction = ((ActionEvent)event).getLinkAction();

                if (linkAction != null && linkAction.getType() == type) {
                    actionEvent = (ActionEvent)event;
                    break;
                }
            }
        }
        return actionEvent;
    }

    /**
     * Uses the same filter as findActionEvent but collects every match in iteration order. The
     * result is empty, never null, when nothing matches.
     */
    public List<ActionEvent> findActionEvents(ActionType type) {
        List<ActionEvent> actionEvents = new ArrayList<ActionEvent>();
        for (Event event : mEvents) {
            if (event instanceof ActionEvent) {
                LinkAction linkAction = ((ActionEvent)event).getLinkAction();

                if (linkAction != null && linkAction.getType() == type) {
                    actionEvents.add((ActionEvent)event);
                }
            }
        }
        return actionEvents;
    }

    /**
     * Returns 0 if the event is missing, is not an ActionEvent, is unlinked or has no link model.
     * 0 is the same "no model" value that checkModel rejects.
     */
    public int findModelIdForActionEvent(int eventId) {
        int modelId = 0;
        Event event = mEvents.findObjectById(eventId);
        if (event != null && event instanceof ActionEvent) {
            LinkAction linkAction = ((ActionEvent)event).getLinkAction();
            if (linkAction != null) {
                Model model = linkAction.getLinkModel();
                if (model != null) {
                    modelId = model.getId();
                }
            }
        }
        return modelId;
    }

    /**
     * Id 0 is rejected before lookup, and the event class must match exactly.
     */
    public void checkEvent(int eventId, Class<?> clazz) throws IllegalStateException {
        if (eventId == 0) {
            throw new IllegalStateException("No event definition found for id = " + eventId);
        }
        Event event = findEventById(eventId);
        if (event == null) {
            throw new IllegalStateException("No event definition found for id = " + eventId);
        }
        if (!event.getClass().equals(clazz)) {
            throw new IllegalStateException("Wrong event type defined for event id = " + eventId);
        }
    }

    /**
     * Parsed the description file of the given application and initialize the internals
     * 
     * @param carApplication carApplication containing the description file
     */
    public void initWidgets(CarApplication carApplication) {
        Parser parser = new Parser();
        try {
            // The parser fills this manager through the add methods.
            parser.parseResource(carApplication, this);
        } catch (ParserException e) {
            // Any parse failure is treated as a missing description. It is only logged, and the
            // manager keeps whatever the parser added before failing.
            logger.w("CarApplication %s has no UI description file.", mAppName);
        }
    }

    /**
     * Checks top-level widgets only and returns the first location input view, or null.
     */
    CarLocationInputView findLocationInputWidget() {
        CarLocationInputView locationView = null;
        for (CarWidget w : mWidgets) {
            if (w instanceof CarLocationInputView) {
                locationView = (CarLocationInputView)w;
                break;
            }
        }
        return locationView;
    }

    public void log() {

        logger.d("********** ACTIONS (%d)**********", mActions.size());
        Iterator<Action> actionIter = mActions.iterator();
        while (actionIter.hasNext()) {
            Action action = actionIter.next();
            logger.d(action.toString());
        }

        logger.d("********** MODELS (%d)**********", mModels.size());
        Iterator<Model> modelIter = mModels.iterator();
        while (modelIter.hasNext()) {
            Model model = modelIter.next();
            logger.d(model.toString());
        }

        logger.d("********** WIDGETS (%d)**********", mWidgets.size());
        for (CarWidget w : mWidgets) {
            // Only one level of children is listed under each widget.
            logger.d(w.toDebugString());
            if (w.hasChildren()) {
                for (CarWidget child : w.getChildren().values()) {
                    logger.d(child.toDebugString());
                }
            }
        }
    }

    private void linkActionEvent(ActionEvent event) {
        // The cast throws ClassCastException if the event's action id names an action that is not
        // a LinkAction.
        LinkAction linkAction = (LinkAction)findActionById(event.getActionId());

        // The exact class test means subclasses such as HmiAction are never linked to a model or
        // event.
        if (linkAction != null && linkAction.getClass() == LinkAction.class) {
            Model linkModel = findModelById(linkAction.getModelId());
            if (linkModel == null) {
                throw new CarUiException("No linkModel defined for the linkAction = "
                        + linkAction.getId());
            }
            linkAction.setLinkModel(linkModel);
            event.setLinkAction(linkAction);
        }
    }
}
